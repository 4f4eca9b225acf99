// Stand-in for Minecraft's WorldGenRegion, a type in the generator's steps.
package net.minecraft.server.level;

public class WorldGenRegion {
}
