// Stand-in for Minecraft 1.7.10's WorldType: a world's terrain type.
package net.minecraft.world;

public class WorldType {
}
