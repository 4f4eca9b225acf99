// Stand-in for Minecraft's StructureManager, a type in the generator's steps.
package net.minecraft.world.level;

public class StructureManager {
}
