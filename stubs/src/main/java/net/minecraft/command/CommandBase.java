// Stand-in for Minecraft 1.7.10's CommandBase: a server command, run with its sender and arguments.
package net.minecraft.command;

public abstract class CommandBase {
    public abstract void func_71515_b(ICommandSender sender, String[] args);
}
