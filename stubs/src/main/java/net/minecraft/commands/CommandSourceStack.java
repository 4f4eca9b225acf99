// Stand-in for Minecraft's CommandSourceStack: who runs a command, a player or the console.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player; // null for the console

    public CommandSourceStack(ServerPlayer player) {
        this.player = player;
    }

    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        m_81352_(message.get());
    }

    public void m_81352_(Component message) {
        if (player != null) player.m_213846_(message);
        else System.out.println(message);
    }

    // The console has every permission level.
    public boolean m_6761_(int level) {
        return player == null || player.permissionLevel >= level;
    }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    public ServerPlayer m_230896_() {
        return player;
    }
}
