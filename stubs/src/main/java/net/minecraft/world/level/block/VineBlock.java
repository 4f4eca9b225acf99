// Stand-in for Minecraft's VineBlock: its side properties, named by the side a vine clings to.
package net.minecraft.world.level.block;

public class VineBlock {
    public static final String f_57834_ = "north", f_57835_ = "east", f_57836_ = "south", f_57837_ = "west";
}
