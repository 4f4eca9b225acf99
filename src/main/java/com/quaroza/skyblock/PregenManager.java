/*
 * Generates a square of chunks around a player, a slice per server tick, and counts how many a
 * seeded random roll predicts would hold a dungeon. startPregen fills the public static fields
 * that describe the single run. onServerTick then walks a cursor through the square, and stop,
 * completion or a failed check clears active. Progress and totals go to the starting player as
 * chat messages.
 */
package com.quaroza.skyblock;

import java.util.Random;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = SkyBlock.MODID)
public class PregenManager {

    public static boolean active = false;
    public static int startX, startZ, radius;
    /**
     * Chunk coordinates of the next position to visit; Z advances fastest and wraps, then X steps
     * by one.
     */
    public static int currentX, currentZ;
    public static ResourceKey<Level> dim;
    public static ServerPlayer player;
    public static int totalChunks, processedChunks, dungeonsFound;
    public static long startTime;
    public static int tickCounter = 0;

    public static void startPregen(ServerPlayer p, int r) {
        if (active) {
            // The new player's source is passed, so the old run's summary goes to its own player
            // and, if that is someone else, also to the new player.
            stopPregen(p.m_20203_());
        }
        
        player = p;
        radius = r;
        dim = p.m_9236_().m_46472_();
        // The position is floored and shifted right by 4 to get a chunk coordinate, since a chunk
        // is 16 blocks wide. For example, -0.5 floors to -1 and -1 >> 4 is -1, while 35.2 gives 35
        // >> 4 = 2.
        startX = Mth.m_14107_(p.m_20185_()) >> 4;
        startZ = Mth.m_14107_(p.m_20189_()) >> 4;
        currentX = startX - radius;
        currentZ = startZ - radius;
        processedChunks = 0;
        dungeonsFound = 0;
        // The square's side is 2r + 1 chunks centered on the start chunk. Radius 2 gives 25, and
        // radius 1000 gives 4,004,001, well within int range.
        totalChunks = (2 * radius + 1) * (2 * radius + 1);
        startTime = System.currentTimeMillis();
        active = true;
        tickCounter = 0; // Reset tick counter on start
        
        p.m_213846_(Component.m_237113_("§a[MSB] Started pregenerating " + totalChunks + " chunks (radius " + radius + ")."));
        p.m_213846_(Component.m_237113_("§6To stop: type /msbpregenstop or /msb chunk pregen stop"));
    }

    public static void stopPregen(CommandSourceStack source) {
        if (!active) {
            source.m_288197_(() -> Component.m_237113_("§c[MSB] No pregeneration process is currently active."), false);
            return;
        }
        
        String msg = stop();
        
        // stop() has already messaged the run's player, so the source gets the summary only when
        // its m_230896_ result is not that player, which avoids a duplicate.
        if (source.m_230896_() != player) {
            source.m_288197_(() -> Component.m_237113_(msg), true);
        }
    }

    // Ends the running pregeneration and sends its summary to the player who started it.
    public static String stop() {
        // Deactivate first so the tick handler stops processing
        active = false;
        long endTime = System.currentTimeMillis();
        double durationSeconds = (endTime - startTime) / 1000.0;
        
        String msg = "§c[MSB] Pregeneration STOPPED. Pregenerated " + processedChunks + "/" + totalChunks + " chunks in " + String.format("%.2f", durationSeconds) + " seconds. Dungeons found: " + dungeonsFound;
        
        if (player != null) {
            player.m_213846_(Component.m_237113_(msg));
        }
        return msg;
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.START || !active) return;
        // These exits end the run silently, with no summary message.
        if (player == null || player.m_213877_() || player.f_8924_ == null) {
            active = false;
            return;
        }

        ServerLevel world = player.f_8924_.m_129880_(dim);
        if (world == null) {
            active = false;
            return;
        }

        tickCounter++;
        // Show progress every 4 seconds (80 ticks)
        if (tickCounter % 80 == 0) {
            player.m_213846_(Component.m_237113_("§e[MSB Pregen] Pregenerated " + processedChunks + "/" + totalChunks + " chunks. Dungeons found: " + dungeonsFound));
            player.m_213846_(Component.m_237113_("§6To stop, use /msbpregenstop"));
        }

        // A number mixed into the dungeon seed: -1 for the f_46429_ key, 1 for f_46430_, and 0
        // otherwise. Any other dimension therefore uses the overworld setting.
        int dimensionId = 0;
        if (dim == Level.f_46429_) dimensionId = -1;
        else if (dim == Level.f_46430_) dimensionId = 1;

        // Chunks processed per tick
        int chunksThisTick = 150; 

        // The completion check runs before each position, and skipped positions still use up one
        // of the 150 iterations.
        for (int i = 0; i < chunksThisTick; i++) {
            if (currentX > startX + radius) {
                active = false;
                long endTime = System.currentTimeMillis();
                double durationSeconds = (endTime - startTime) / 1000.0;
                player.m_213846_(Component.m_237113_("§a[MSB] Pregeneration complete! Pregenerated " + processedChunks + " chunks in " + String.format("%.2f", durationSeconds) + " seconds. Dungeons found: " + dungeonsFound));
                break;
            }

            // Generate chunk
            if (!world.m_7726_().m_5563_(currentX, currentZ)) {
                // Predict whether a dungeon generates in this chunk
                long dungeonSeed = world.m_7328_() + (currentX * 4987142L) + (currentZ * 5947611L) + dimensionId;
                // The multipliers are long literals, so the products are computed in 64-bit
                // arithmetic. The same position, dimension and m_7328_ value always give the same
                // roll.
                Random chunkRandom = new Random(dungeonSeed);
                
                boolean canGenerate = false;
                if (dimensionId == 0 && Config.OVERWORLD_DUNGEONS.get()) canGenerate = true;
                else if (dimensionId == -1 && Config.NETHER_DUNGEONS.get()) canGenerate = true;
                else if (dimensionId == 1 && Config.END_DUNGEONS.get()) canGenerate = true;

                if (currentX == 0 && currentZ == 0) canGenerate = false;

                // A roll of 0 out of 0 to 999 counts a dungeon, about one chunk in a thousand.
                if (canGenerate && chunkRandom.nextInt(1000) == 0) {
                    dungeonsFound++;
                }

                // Force full generation
                world.m_7726_().m_7587_(currentX, currentZ, ChunkStatus.f_62326_, true);
                // Positions where m_5563_ returned true get no roll, no generation call and no
                // count, so processedChunks can finish below totalChunks.
                processedChunks++;
            }

            // With start (0, 0) and radius 1, the order is (-1,-1), (-1,0), (-1,1), (0,-1), and so
            // on until X passes 1.
            currentZ++;
            if (currentZ > startZ + radius) {
                currentZ = startZ - radius;
                currentX++;
            }
        }
    }
}
