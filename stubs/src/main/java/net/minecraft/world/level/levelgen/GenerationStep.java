// Stand-in for Minecraft's GenerationStep, a type in the generator's steps.
package net.minecraft.world.level.levelgen;

public class GenerationStep {
    public enum Carving {}
}
