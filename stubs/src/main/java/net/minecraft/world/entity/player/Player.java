// Stand-in for Minecraft's Player: the type that player events hand on.
package net.minecraft.world.entity.player;

public abstract class Player {
}
