/*
 * Defines the Sky Block world type, which builds a ChunkProviderSkyBlock from the world and its
 * func_72905_C() value, plus a WorldChunkManagerSkyBlock that picks one biome per chunk.
 */
package com.quaroza.skyblock.world;

import net.minecraft.world.World;
import net.minecraft.world.WorldType;
import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;

public class SkyBlockWorldType extends WorldType
{
	public SkyBlockWorldType()
	{
		super("Sky Block");
	}

	@Override
	public IChunkProvider getChunkGenerator(World world, String generatorOptions)
	{
		return new ChunkProviderSkyBlock(world, world.func_72905_C());
	}

	@Override
	public WorldChunkManager getChunkManager(World world)
	{
		return new WorldChunkManagerSkyBlock(world);
	}
}
