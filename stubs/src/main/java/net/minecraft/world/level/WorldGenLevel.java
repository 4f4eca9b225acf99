// Stand-in for Minecraft's WorldGenLevel: what a generator may read and change.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;

public interface WorldGenLevel {
    boolean m_46859_(BlockPos pos);

    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    ChunkAccess m_46865_(BlockPos pos);

    ServerLevel m_6018_();

    long m_7328_();
}
