// Stand-in for Minecraft's BiomeManager, a type in the generator's steps.
package net.minecraft.world.level.biome;

public class BiomeManager {
}
