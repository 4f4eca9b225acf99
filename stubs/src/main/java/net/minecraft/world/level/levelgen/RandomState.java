// Stand-in for Minecraft's RandomState, a type in the generator's steps.
package net.minecraft.world.level.levelgen;

public class RandomState {
}
