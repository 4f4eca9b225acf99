// Stand-in for Minecraft's ServerChunkCache: makes missing chunks and runs the level's generator on them.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.ChunkStatus;

public class ServerChunkCache {
    private final ServerLevel level;
    private final ChunkGenerator generator;
    private final Map<List<Integer>, ChunkAccess> chunks = new HashMap<>();

    ServerChunkCache(ServerLevel level, ChunkGenerator generator) {
        this.level = level;
        this.generator = generator;
    }

    public ChunkGenerator m_8481_() {
        return generator;
    }

    public boolean m_5563_(int x, int z) {
        return chunks.containsKey(List.of(x, z));
    }

    // Every chunk made here is taken to FULL, the one status this host has.
    public ChunkAccess m_7587_(int x, int z, ChunkStatus status, boolean load) {
        ChunkAccess chunk = chunks.get(List.of(x, z));
        if (chunk == null && load) {
            chunk = new ChunkAccess(new ChunkPos(x, z));
            chunks.put(List.of(x, z), chunk);
            generator.m_213974_(Runnable::run, null, null, null, chunk).join();
            generator.m_213609_(level, chunk, null);
        }
        return chunk;
    }
}
