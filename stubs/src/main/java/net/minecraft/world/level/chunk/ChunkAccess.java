// Stand-in for Minecraft's ChunkAccess: a chunk's position and the block-entity tags handed to it.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ChunkPos;

public class ChunkAccess {
    private final ChunkPos pos;
    public final Map<BlockPos, CompoundTag> blockEntities = new HashMap<>();

    public ChunkAccess(ChunkPos pos) {
        this.pos = pos;
    }

    public ChunkPos m_7697_() {
        return pos;
    }

    public void m_5604_(CompoundTag tag) {
        blockEntities.put(new BlockPos((int) tag.get("x"), (int) tag.get("y"), (int) tag.get("z")), tag);
    }
}
