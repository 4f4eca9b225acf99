/*
 * Gives each chunk a single biome picked from the non-null entries of
 * BiomeGenBase.func_150565_n(), using a Random seeded from world.func_72905_C() plus the chunk
 * coordinates, so the same world and chunk always yield the same biome. Point and area lookups
 * shift block coordinates right by 4 and share getBiomeForChunk.
 */
package com.quaroza.skyblock.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.world.ChunkPosition;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.biome.WorldChunkManager;

public class WorldChunkManagerSkyBlock extends WorldChunkManager
{
	private World world;
	private List<BiomeGenBase> availableBiomes;

	public WorldChunkManagerSkyBlock(World world)
	{

		super(world);
		this.world = world;
		this.availableBiomes = new ArrayList<>();


		for (BiomeGenBase biome : BiomeGenBase.func_150565_n())
		{
			if (biome != null)
			{
				availableBiomes.add(biome);
			}
		}
	}

	// Picks one biome per chunk, derived from the world seed and chunk coordinates
	private BiomeGenBase getBiomeForChunk(int chunkX, int chunkZ)
	{
		// Example: with a seed of 0, chunk (1, 2) gives 341873128712 + 265795975082 =
		// 607669103794; the long constants widen the int coordinates before multiplying.
		long seed = world.func_72905_C() + (chunkX * 341873128712L + chunkZ * 132897987541L);
		Random random = new Random(seed);

		// Falls back to BiomeGenBase.field_76772_c if no biome was collected.
		if(availableBiomes.isEmpty()) {
			return BiomeGenBase.field_76772_c;
		}

		int index = random.nextInt(availableBiomes.size());
		return availableBiomes.get(index);
	}

	@Override
	public BiomeGenBase func_76935_a(int blockX, int blockZ) {
		// The arithmetic shift floors, so block -1 maps to chunk -1, not 0.
		int chunkX = blockX >> 4;
		int chunkZ = blockZ >> 4;
		return getBiomeForChunk(chunkX, chunkZ);
	}

	@Override
	public BiomeGenBase[] func_76937_a(BiomeGenBase[] biomeList, int blockX, int blockZ, int width, int length) {
		// A caller's array is reused only if it is large enough, and entries past width * length
		// stay untouched.
		if (biomeList == null || biomeList.length < width * length) {
			biomeList = new BiomeGenBase[width * length];
		}
		for (int i = 0; i < width * length; i++) {
			// The array is filled row by row: with width 4, index 5 is x offset 1, z offset 1.
			int currentBlockX = blockX + (i % width);
			int currentBlockZ = blockZ + (i / width);
			int currentChunkX = currentBlockX >> 4;
			int currentChunkZ = currentBlockZ >> 4;
			biomeList[i] = getBiomeForChunk(currentChunkX, currentChunkZ);
		}
		return biomeList;
	}

	@Override
	public BiomeGenBase[] func_76933_b(BiomeGenBase[] oldBiomeList, int blockX, int blockZ, int width, int depth) {
		return func_76937_a(oldBiomeList, blockX, blockZ, width, depth);
	}

	@Override
	public BiomeGenBase[] func_76931_a(BiomeGenBase[] listToReuse, int blockX, int blockZ, int width, int length, boolean cacheFlag) {
		return func_76933_b(listToReuse, blockX, blockZ, width, length);
	}

	/**
	 * Returns the given x, 0, z without searching, and list and random are unused.
	 */
	@Override
	public ChunkPosition func_150795_a(int x, int z, int range, List list, Random random) {
		return new ChunkPosition(x, 0, z);
	}

	@Override
	public boolean func_76940_a(int x, int z, int mapSize, List list) {
		return true;
	}
}
