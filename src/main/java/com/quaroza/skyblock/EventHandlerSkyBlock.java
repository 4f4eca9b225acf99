/*
 * Puts players at the skyblock start point, but only in levels whose generator is a
 * ChunkProviderSkyBlock. This happens on a player's first login, on respawn when m_8961_ returns
 * null, and when the level's spawn position is created. All three use block column (1, 1) at
 * height 65, and the teleports aim at 1.5, 65, 1.5, the middle of that block. The handlers run at
 * HIGHEST priority, ahead of other listeners on the same events.
 */
package com.quaroza.skyblock;

import com.quaroza.skyblock.world.ChunkProviderSkyBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = SkyBlock.MODID)
public class EventHandlerSkyBlock {

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            ServerLevel level = player.m_284548_();
            if (level.m_7726_().m_8481_() instanceof ChunkProviderSkyBlock) {
                CompoundTag persist = player.getPersistentData();
                
                // First time spawn check
                if (!persist.m_128471_("skyblockSpawned")) {
                    persist.m_128379_("skyblockSpawned", true);
                    
                    // Force teleport to center
                    player.m_8999_(level, 1.5, 65, 1.5, player.m_146908_(), player.m_146909_());
                }
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            ServerLevel level = player.m_284548_();
            // Both conditions must hold; a non-null m_8961_ result leaves the player wherever
            // respawn put them.
            if (player.m_8961_() == null && level.m_7726_().m_8481_() instanceof ChunkProviderSkyBlock) {
                player.m_8999_(level, 1.5, 65, 1.5, player.m_146908_(), player.m_146909_());
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onCreateSpawn(LevelEvent.CreateSpawnPosition event) {
        if (event.getLevel() instanceof ServerLevel level) {
            if (level.m_7726_().m_8481_() instanceof ChunkProviderSkyBlock) {
                level.m_8733_(new BlockPos(1, 65, 1), 0.0F);
            }
        }
    }
}
