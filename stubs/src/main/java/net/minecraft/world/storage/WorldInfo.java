// Stand-in for Minecraft 1.7.10's WorldInfo: the world's terrain type.
package net.minecraft.world.storage;

import net.minecraft.world.WorldType;

public class WorldInfo {
    private final WorldType terrainType;

    public WorldInfo(WorldType terrainType) {
        this.terrainType = terrainType;
    }

    public WorldType func_76067_t() {
        return terrainType;
    }
}
