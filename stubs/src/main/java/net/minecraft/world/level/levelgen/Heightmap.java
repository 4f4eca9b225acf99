// Stand-in for Minecraft's Heightmap, a type in the generator's steps.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types {}
}
