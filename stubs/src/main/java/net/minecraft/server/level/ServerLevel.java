// Stand-in for Minecraft's ServerLevel: a dimension's blocks by position, seed, spawn and chunk source.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.ChunkStatus;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final long seed;
    private final ServerChunkCache chunkSource;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private BlockPos spawn = new BlockPos(0, 64, 0);

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, long seed, ChunkGenerator generator) {
        super(dimension);
        this.server = server;
        this.seed = seed;
        this.chunkSource = new ServerChunkCache(this, generator);
    }

    public ServerChunkCache m_7726_() {
        return chunkSource;
    }

    public long m_7328_() {
        return seed;
    }

    public ServerLevel m_6018_() {
        return this;
    }

    public boolean m_5776_() {
        return false; // a server's level is never the client's
    }

    public MinecraftServer m_7654_() {
        return server;
    }

    public void m_8733_(BlockPos pos, float angle) {
        // The angle is dropped in this stub, while Minecraft stores it with the spawn position.
        spawn = pos;
    }

    public BlockPos getSharedSpawnPos() {
        return spawn;
    }

    // null where nothing is placed: air
    public BlockState getBlockState(BlockPos pos) {
        // Minecraft gives an air state here, never null.
        return blocks.get(pos);
    }

    public boolean m_46859_(BlockPos pos) {
        return !blocks.containsKey(pos);
    }

    // Like the game, makes the chunk first where it does not exist yet.
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        m_46865_(pos);
        // Flags are ignored and the result is always true in this stub; Minecraft's setBlock can
        // return false, for example for a position outside the build height.
        blocks.put(pos, state);
        return true;
    }

    public ChunkAccess m_46865_(BlockPos pos) {
        return chunkSource.m_7587_(pos.m_123341_() >> 4, pos.m_123343_() >> 4, ChunkStatus.f_62326_, true);
    }
}
