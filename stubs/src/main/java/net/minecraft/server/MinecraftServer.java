// Stand-in for Minecraft's MinecraftServer: its levels by dimension and its players.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    /**
     * Public and filled from outside in this stub; Minecraft keeps this map private and fills it
     * itself as it loads each level.
     */
    public final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();

    public ServerLevel m_129880_(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    public PlayerList m_6846_() {
        return playerList;
    }
}
