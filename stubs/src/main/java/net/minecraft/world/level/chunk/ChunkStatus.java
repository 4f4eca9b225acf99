// Stand-in for Minecraft's ChunkStatus: only FULL, the status the mod asks for.
package net.minecraft.world.level.chunk;

public enum ChunkStatus {
    f_62326_
}
