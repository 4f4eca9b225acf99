// Stand-in for Minecraft's Blender, a type in the generator's steps.
package net.minecraft.world.level.levelgen.blending;

public class Blender {
}
