// Stand-in for Minecraft's Block: named by its id, with its default state.
package net.minecraft.world.level.block;

import java.util.Map;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final String id;
    private final BlockState defaultState = new BlockState(this, Map.of());

    public Block(String id) {
        this.id = id;
    }

    public BlockState m_49966_() {
        return defaultState;
    }

    @Override
    public String toString() {
        return id;
    }
}
