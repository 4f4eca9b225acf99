/*
 * A chunk generator that leaves terrain steps empty and places content only in the population
 * step: the starting island at chunk (0, 0), and elsewhere a rare dungeon whose chance is drawn
 * from a seed built from the world seed, chunk coordinates and dimension. Config flags decide per
 * dimension whether dungeons may appear. A debug mode from CommandMSB can broadcast each populated
 * chunk's result to the server's players.
 */
package com.quaroza.skyblock.world;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.quaroza.skyblock.CommandMSB;
import com.quaroza.skyblock.Config;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.blending.Blender;

public class ChunkProviderSkyBlock extends ChunkGenerator {

    /**
     * Serialises only the biome source under "biome_source", read back through m_62218_ and passed
     * to the constructor.
     */
    public static final Codec<ChunkProviderSkyBlock> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            BiomeSource.f_47888_.fieldOf("biome_source").forGetter(ChunkGenerator::m_62218_)
    ).apply(instance, ChunkProviderSkyBlock::new));

    public ChunkProviderSkyBlock(BiomeSource biomeSource) {
        super(biomeSource);
    }

    @Override
    protected Codec<? extends ChunkGenerator> m_6909_() {
        return CODEC;
    }

    @Override
    public void m_213609_(WorldGenLevel level, ChunkAccess chunk, StructureManager structureManager) {
        // Places content per chunk: (0, 0) always gets the island, and other chunks may get a
        // dungeon.
        ChunkPos chunkPos = chunk.m_7697_();
        int chunkX = chunkPos.f_45578_;
        int chunkZ = chunkPos.f_45579_;

        // Any dimension path other than "the_nether" or "the_end" maps to 0, so it follows the
        // overworld dungeon setting.
        int dimensionId = 0;
        String dimPath = level.m_6018_().m_46472_().m_135782_().m_135815_();
        if (dimPath.equals("the_nether")) {
            dimensionId = -1;
        } else if (dimPath.equals("the_end")) {
            dimensionId = 1;
        }

        // Generate the main starting island if at 0,0 chunk
        if (chunkX == 0 && chunkZ == 0) {
            IslandGenerator.generateIsland(level, dimensionId, false);
            return;
        }

        // Determine if we should generate a dungeon based on dimension settings
        boolean canGenerate = false;
        if (dimensionId == 0 && Config.OVERWORLD_DUNGEONS.get()) {
            canGenerate = true;
        } else if (dimensionId == -1 && Config.NETHER_DUNGEONS.get()) {
            canGenerate = true;
        } else if (dimensionId == 1 && Config.END_DUNGEONS.get()) {
            canGenerate = true;
        }

        if (canGenerate) {
            // Deterministic seed
            long dungeonSeed = level.m_7328_() + chunkX * 4987142L + chunkZ * 5947611L + dimensionId;
            Random chunkRandom = new Random(dungeonSeed);
            // 0.1% chance to generate a dungeon (1/1000 chance)
            boolean generated = false;
            if (chunkRandom.nextInt(1000) == 0) {
                // The same Random that made the roll is passed on, so the dungeon's layout also
                // follows from the chunk seed.
                IslandGenerator.generateDungeon(level, chunkX, chunkZ, dimensionId, chunkRandom);
                generated = true;
            }

            // Debug output is only reached when dungeons are enabled for this dimension and
            // m_5776_ returns false.
            if (CommandMSB.debugChunkMode > 0 && !level.m_6018_().m_5776_()) {
                int mode = CommandMSB.debugChunkMode;
                // Mode 1 reports every chunk, 2 only chunks with a dungeon, and 3 only chunks
                // without; other positive values report nothing.
                if (mode == 1 || (mode == 2 && generated) || (mode == 3 && !generated)) {
                    MinecraftServer server = level.m_6018_().m_7654_();
                    if (server != null && server.m_6846_() != null) {
                        String msg = "§7[MSB Debug] Chunk (" + chunkX + ", " + chunkZ + ") in Dim " + dimensionId + " populated. Dungeon: " + (generated ? "§aYES" : "§cNO");
                        server.m_6846_().m_240416_(Component.m_237113_(msg), false);
                    }
                }
            }
        }
    }

    @Override
    public CompletableFuture<ChunkAccess> m_213974_(Executor executor, Blender blender, RandomState randomState, StructureManager structureManager, ChunkAccess chunk) {
        // Hands the chunk back unchanged and already completed, so no blocks are filled in this
        // step.
        return CompletableFuture.completedFuture(chunk);
    }

    /**
     * Left empty, so this step adds nothing to the chunk; the same holds for the next two
     * overrides.
     */
    @Override
    public void m_214194_(WorldGenRegion worldGenRegion, StructureManager structureManager, RandomState randomState, ChunkAccess chunk) {
    }

    @Override
    public void m_213679_(WorldGenRegion worldGenRegion, long seed, RandomState randomState, BiomeManager biomeManager, StructureManager structureManager, ChunkAccess chunk, GenerationStep.Carving carverStep) {
    }

    @Override
    public void m_6929_(WorldGenRegion worldGenRegion) {
    }

    @Override
    public int m_142062_() {
        return -64;
    }

    @Override
    public int m_6331_() {
        return 384;
    }

    @Override
    public int m_6337_() {
        return -64;
    }

    /**
     * Returns -64 for every column, whatever the position or heightmap type.
     */
    @Override
    public int m_214096_(int startX, int startZ, Heightmap.Types heightmapType, LevelHeightAccessor levelHeightAccessor, RandomState randomState) {
        return -64;
    }

    @Override
    public NoiseColumn m_214184_(int startX, int startZ, LevelHeightAccessor levelHeightAccessor, RandomState randomState) {
        // An empty block array starting at -64, so every column reads as having no blocks.
        return new NoiseColumn(-64, new BlockState[0]);
    }

    @Override
    public void m_213600_(List<String> list, RandomState randomState, BlockPos pos) {
    }

}
