// Stand-in for Minecraft's NoiseColumn: the blocks of one column from its lowest y.
package net.minecraft.world.level;

import net.minecraft.world.level.block.state.BlockState;

public record NoiseColumn(int minY, BlockState[] column) {
}
