// Stand-in for Minecraft 1.7.10's ChunkCoordinates: a block position.
package net.minecraft.util;

public record ChunkCoordinates(int x, int y, int z) {
}
