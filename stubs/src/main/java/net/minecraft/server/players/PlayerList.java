// Stand-in for Minecraft's PlayerList: the players on the server, and messages to all of them.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    public final List<ServerPlayer> players = new ArrayList<>();

    public void m_240416_(Component message, boolean overlay) {
        for (ServerPlayer player : players) player.m_213846_(message);
    }
}
