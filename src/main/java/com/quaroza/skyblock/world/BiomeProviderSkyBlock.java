/*
 * Assigns each chunk one biome picked pseudo-randomly from the biomes gathered at construction, so
 * every block column in a chunk shares it. Every lookup method funnels into getBiomeForChunk,
 * which builds a new Random from a seed mixed with the chunk coordinates, making the choice
 * repeatable for the same world and chunk. Area queries fill arrays column by column through the
 * same helper, while the search methods return fixed answers.
 */
package com.quaroza.skyblock.world;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.init.Biomes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeProvider;

public class BiomeProviderSkyBlock extends BiomeProvider {

    private World world;
    private List<Biome> availableBiomes;

    public BiomeProviderSkyBlock(World world) {
        this.world = world;

        // Collect every registered biome for random selection
        availableBiomes = new ArrayList<>();
        Iterator<Biome> biomeIterator = Biome.field_185377_q.iterator();
        while (biomeIterator.hasNext()) {
            Biome biome = biomeIterator.next();
            if (biome != null) {
                availableBiomes.add(biome);
            }
        }
    }

    /**
     * Seeds a random based on the world seed and chunk position to bind a "random"
     * biome to a specific chunk
     */
    private Biome getBiomeForChunk(int x, int z) {
        // The long multipliers keep the products in long arithmetic; wrapping on overflow only
        // changes the seed, not its repeatability.
        long seed = world.func_72905_C() + (x * 341873128712L) + (z * 132897987541L);
        // A new Random on each call makes the result depend only on the seed, never on call order.
        Random random = new Random(seed);

        if (availableBiomes.isEmpty()) return Biomes.field_76772_c; // Safety net

        int index = random.nextInt(availableBiomes.size());
        return availableBiomes.get(index);
    }

    @Override
    public Biome func_180631_a(BlockPos pos) {
        // Shifting by 4 divides by 16 rounding down, so x=37 maps to chunk 2 and x=-1 maps to
        // chunk -1.
        return getBiomeForChunk(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
    }

    public Biome func_180300_a(BlockPos pos, Biome defaultBiome) {
        return getBiomeForChunk(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
    }

    public Biome[] func_76937_a(Biome[] biomes, int x, int z, int width, int height) {
        // A caller's array is reused when it is long enough; entries past width*height keep their
        // old values.
        if (biomes == null || biomes.length < width * height) {
            biomes = new Biome[width * height];
        }
        for (int i = 0; i < width * height; i++) {
            // Entries run row by row: with width 4, index 5 is column x+1 in row z+1.
            int blockX = x + (i % width);
            int blockZ = z + (i / width);
            // Each entry takes the biome of the chunk containing its column
            biomes[i] = getBiomeForChunk(blockX >> 4, blockZ >> 4);
        }
        return biomes;
    }

    public Biome[] func_76933_b(Biome[] listToReuse, int x, int z, int width, int length) {
        return func_76937_a(listToReuse, x, z, width, length);
    }

    /**
     * This delegates straight to the fill method, so cacheFlag has no effect.
     */
    public Biome[] func_76931_a(Biome[] listToReuse, int x, int z, int width, int length, boolean cacheFlag) {
        return func_76937_a(listToReuse, x, z, width, length);
    }

    public BlockPos func_180630_a(int x, int z, int range, List<Biome> allowed, Random random) {
        return new BlockPos(x, 0, z); // Always reports the search origin
    }

    public boolean func_76940_a(int x, int z, int range, List<Biome> allowed) {
        return true; // Every area is treated as viable
    }
}
