// Stand-in for Minecraft 1.7.10's World: client or server side, and its world info.
package net.minecraft.world;

import net.minecraft.world.storage.WorldInfo;

public class World {
    public final boolean field_72995_K;
    private final WorldInfo worldInfo;

    public World(boolean isRemote, WorldInfo worldInfo) {
        this.field_72995_K = isRemote;
        this.worldInfo = worldInfo;
    }

    public WorldInfo func_72912_H() {
        return worldInfo;
    }
}
