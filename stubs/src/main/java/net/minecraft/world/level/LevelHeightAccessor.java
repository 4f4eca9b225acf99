// Stand-in for Minecraft's LevelHeightAccessor, a type in the generator's steps.
package net.minecraft.world.level;

public interface LevelHeightAccessor {
}
