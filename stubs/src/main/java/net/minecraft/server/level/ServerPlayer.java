// Stand-in for Minecraft's ServerPlayer: position, rotation, level, server, persistent data and the messages it gets.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkStatus;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    public final String name;
    public final List<String> messages = new ArrayList<>();
    private final CompoundTag persistentData = new CompoundTag();
    private ServerLevel level;
    public double x, y, z;
    private float yRot, xRot;
    public int permissionLevel; // 0 unless the server makes the player an operator
    public ResourceKey<Level> respawnDimension;
    public BlockPos respawnPosition; // the bed, null without one

    public ServerPlayer(MinecraftServer server, String name) {
        this.f_8924_ = server;
        this.name = name;
    }

    public ServerLevel m_284548_() {
        return level;
    }

    public Level m_9236_() {
        return level;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    // Puts the player in the level at that spot; its presence makes the chunk it stands in.
    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
        this.xRot = xRot;
        level.m_7726_().m_7587_(Mth.m_14107_(x) >> 4, Mth.m_14107_(z) >> 4, ChunkStatus.f_62326_, true);
    }

    public BlockPos m_8961_() {
        return respawnPosition;
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20189_() {
        return z;
    }

    public CommandSourceStack m_20203_() {
        return new CommandSourceStack(this);
    }

    // This host never removes a player.
    public boolean m_213877_() {
        return false;
    }

    public void m_213846_(Component message) {
        messages.add(message.toString());
        System.out.println("[" + name + "] " + message);
    }
}
