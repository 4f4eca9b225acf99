/*
 * Integration tests that build a Main server with the mod loaded through the skyblock:skyblock
 * preset, then check what it generates and how its commands and event handlers behave. Before each
 * test, start() makes a new server in a fresh temporary game directory with SEED. A test that
 * needs a config file or another seed calls start() again after preparing it, which replaces the
 * server, player and level fields. The checks read blocks and block-entity tags from the levels,
 * the chat lines the one player collects, and the static CommandMSB.debugChunkMode and
 * PregenManager.active. dungeonChunkX predicts which chunk rolls a dungeon from the same SEED that
 * start() uses.
 */
package com.quaroza.skyblock;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.quaroza.skyblock.world.ChunkProviderSkyBlock;
import com.quaroza.skyblock.world.IslandGenerator;
import cpw.mods.fml.common.gameevent.PlayerEvent.PlayerRespawnEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.LongStream;
import net.minecraft.command.CommandBase;
import net.minecraft.core.BlockPos;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.World;
import net.minecraft.world.WorldType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SkyBlockTest {
    /**
     * Shared by start() and dungeonChunkX, so the predicted dungeon chunks match the world being
     * generated. A test that restarts with another seed cannot rely on dungeonChunkX.
     */
    static final long SEED = 12345L;
    /**
     * JUnit gives each test a new empty directory, so a config file one test writes under config/
     * never reaches another test.
     */
    @TempDir
    Path gameDir;
    Main server;
    ServerPlayer player;
    ServerLevel overworld, nether, end;

    @BeforeEach
    void start() throws Exception {
        // Runs before every test. Tests that write config or need another seed call start again,
        // because a server reads its config only while it is being constructed.
        start(SEED);
    }

    void start(long seed) throws Exception {
        // Main turns the preset id into data/skyblock/worldgen/world_preset/skyblock.json and
        // reads config/<modId>-<type>.toml files under gameDir.
        server = new Main(gameDir, "skyblock:skyblock", seed);
        player = server.player;
        overworld = server.m_129880_(Level.f_46428_);
        nether = server.m_129880_(Level.f_46429_);
        end = server.m_129880_(Level.f_46430_);
    }

    static Block block(ServerLevel level, int x, int y, int z) {
        BlockState state = level.getBlockState(new BlockPos(x, y, z));
        // Gives null instead of throwing where the level holds no state, and hasDungeon reads that
        // as an empty spot.
        return state == null ? null : state.block();
    }

    static void generate(ServerLevel level, int chunkX, int chunkZ) {
        // Tests call this before reading blocks from a chunk that nothing else has loaded yet.
        level.m_7726_().m_7587_(chunkX, chunkZ, ChunkStatus.f_62326_, true);
    }

    // The first chunk on row z = 0 whose roll, by ChunkProviderSkyBlock's seed formula, hits.
    static int dungeonChunkX(int dimensionId) {
        // x * 4987142L is a long product, so it cannot overflow int. There is no upper bound: the
        // loop ends at the first x from 1 whose Random draws 0 out of 1000, which is about one
        // chunk in a thousand on average. Chunk 0 is never returned. Tests pass 0 for the
        // overworld and -1 for the nether.
        for (int x = 1; ; x++) if (new Random(SEED + x * 4987142L + dimensionId).nextInt(1000) == 0) return x;
    }

    // Every dungeon lays its top floor at y 64 around the chunk's centre.
    static boolean hasDungeon(ServerLevel level, int chunkX, int chunkZ) {
        return block(level, chunkX * 16 + 8, 64, chunkZ * 16 + 8) != null;
    }

    String lastMessage() {
        // Throws IndexOutOfBoundsException if the player has no message yet, since index size - 1
        // is then -1.
        return player.messages.get(player.messages.size() - 1);
    }

    void tickUntilPregenEnds() {
        // Capped at 1000 ticks so a pregeneration that never finishes fails the later assertions
        // instead of hanging the test.
        for (int i = 0; i < 1000 && PregenManager.active; i++) server.tick();
    }

    @Test
    void eachDimensionRunsTheGeneratorDecodedFromThePreset() {
        // The generator the mod registers must be the very codec that ChunkProviderSkyBlock
        // declares, because Main decodes every dimension's generator through the registered codec.
        assertSame(ChunkProviderSkyBlock.CODEC, SkyBlock.SKYBLOCK_GENERATOR.get());
        for (ServerLevel level : List.of(overworld, nether, end)) {
            ChunkGenerator generator = level.m_7726_().m_8481_();
            assertInstanceOf(ChunkProviderSkyBlock.class, generator);
            assertEquals("minecraft:fixed", generator.m_62218_().type());
        }
    }

    @Test
    void eachDimensionGetsItsStarterIsland() {
        // The starter island fills x and z 0 to 3, three layers deep from y 62 to 64, and each
        // column is compared bottom to top.
        for (int x = 0; x < 4; x++) {
            for (int z = 0; z < 4; z++) {
                assertEquals(List.of(Blocks.f_50069_, Blocks.f_50493_, Blocks.f_50440_),
                        List.of(block(overworld, x, 62, z), block(overworld, x, 63, z), block(overworld, x, 64, z)));
            }
        }
        assertSame(Blocks.f_50752_, block(overworld, 0, 61, 0));
        assertSame(Blocks.f_50087_, block(overworld, 1, 65, 1));
        // The chest's tag comes straight from the chunk's blockEntities map. Its Items list must
        // hold exactly three entries, in slots 0, 1 and 2 in that order.
        CompoundTag chest = overworld.m_46865_(new BlockPos(1, 65, 1)).blockEntities.get(new BlockPos(1, 65, 1));
        List<String> items = new ArrayList<>();
        for (CompoundTag item : (List<CompoundTag>) chest.get("Items")) items.add(item.get("Slot") + " " + item.get("id"));
        assertEquals(List.of("0 minecraft:water_bucket", "1 minecraft:oak_sapling", "2 minecraft:lava_bucket"), items);

        // The nether and end starter chunks are generated first. Their platforms are then sampled
        // only at the corner (0, 64, 0) and at (3, 65..66, 3).
        generate(nether, 0, 0);
        generate(end, 0, 0);
        assertEquals(List.of(Blocks.f_50752_, Blocks.f_50135_, Blocks.f_50134_),
                List.of(block(nether, 0, 64, 0), block(nether, 3, 65, 3), block(nether, 3, 66, 3)));
        assertEquals(List.of(Blocks.f_50752_, Blocks.f_50080_, Blocks.f_50259_),
                List.of(block(end, 0, 64, 0), block(end, 3, 65, 3), block(end, 3, 66, 3)));
    }

    @Test
    void aChunkWhoseRollHitsGetsADungeon() {
        int x = dungeonChunkX(0);
        generate(overworld, x, 0);
        BlockPos centre = new BlockPos(x * 16 + 8, 65, 8);
        Map<BlockPos, CompoundTag> tags = overworld.m_46865_(centre).blockEntities;
        // Either kind of dungeon is accepted. A spawner kind has f_50085_ at the centre on y 65,
        // and its SpawnData entity id must be in the minecraft namespace. Otherwise it is a loot
        // kind, whose block entities must all name a LootTable.
        if (block(overworld, x * 16 + 8, 65, 8) == Blocks.f_50085_) {
            assertTrue(((CompoundTag) ((CompoundTag) tags.get(centre).get("SpawnData")).get("entity")).get("id").toString().startsWith("minecraft:"));
        } else {
            assertFalse(tags.isEmpty());
            tags.values().forEach(tag -> assertNotNull(tag.get("LootTable")));
        }
        // The helper's formula covers only row z = 0. Chunk (x, 1) of the same column is expected
        // to roll no dungeon.
        generate(overworld, x, 1);
        assertFalse(hasDungeon(overworld, x, 1));
    }

    @Test
    void aDimensionWithDungeonsOffInTheConfigGetsNone() throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        // Only the overworld switch is turned off. The nether's default must still allow dungeons,
        // which the last assertion checks on its own predicted chunk.
        Files.writeString(gameDir.resolve("config/skyblock-common.toml"), "[dungeons]\noverworldDungeons = false\n");
        // Rebuilds the server so that the file is read. The server from @BeforeEach found no file
        // and read an empty config.
        start(SEED);
        generate(overworld, dungeonChunkX(0), 0);
        generate(nether, dungeonChunkX(-1), 0);
        assertFalse(hasDungeon(overworld, dungeonChunkX(0), 0));
        assertTrue(hasDungeon(nether, dungeonChunkX(-1), 0));
    }

    @Test
    void debugModesBroadcastTheirChunks() throws Exception {
        int x = dungeonChunkX(0);
        // Each step generates a chunk at a new z so it is never one populated earlier in this
        // test. Mode 1 logs chunk (x, 1) as NO. Mode 2 logs nothing for (x, 2), so the mode
        // confirmation is still the last line, then logs YES for the dungeon chunk (x, 0). Mode 3
        // logs (x, 3) as NO. Mode 0 adds nothing for (x, 4). Mode 4 is out of range and is
        // rejected before the mode changes.
        server.runCommand("msb chunk debug 1");
        generate(overworld, x, 1);
        assertEquals("§7[MSB Debug] Chunk (" + x + ", 1) in Dim 0 populated. Dungeon: §cNO", lastMessage());
        server.runCommand("msb chunk debug 2");
        generate(overworld, x, 2);
        assertEquals("§aMSB Debug Chunk mode set to 2 (Log only dungeons)", lastMessage());
        generate(overworld, x, 0);
        assertEquals("§7[MSB Debug] Chunk (" + x + ", 0) in Dim 0 populated. Dungeon: §aYES", lastMessage());
        server.runCommand("msb chunk debug 3");
        generate(overworld, x, 3);
        assertTrue(lastMessage().endsWith("Dungeon: §cNO"));
        server.runCommand("msb chunk debug 0");
        generate(overworld, x, 4);
        assertTrue(lastMessage().startsWith("§aMSB Debug Chunk mode set to 0"));
        assertThrows(CommandSyntaxException.class, () -> server.runCommand("msb chunk debug 4"));
        assertEquals(0, CommandMSB.debugChunkMode);
    }

    @Test
    void pregenerationReportsProgressAndCountsTheDungeonsItMakes() throws Exception {
        server.runCommand("msb chunk pregen 55");
        // After 79 ticks there is still no progress line. The 80th tick sends one followed by one
        // more message, so the progress line is second to last.
        for (int i = 0; i < 79; i++) server.tick();
        assertFalse(lastMessage().startsWith("§e[MSB Pregen]"));
        server.tick();
        assertTrue(player.messages.get(player.messages.size() - 2).startsWith("§e[MSB Pregen] Pregenerated "));
        tickUntilPregenEnds();
        int dungeons = 0;
        // Every one of the 111 × 111 chunks from -55 to 55 must exist, and the dungeons among them
        // are counted for the final message.
        for (int x = -55; x <= 55; x++) {
            for (int z = -55; z <= 55; z++) {
                assertTrue(overworld.m_7726_().m_5563_(x, z));
                if (hasDungeon(overworld, x, z)) dungeons++;
            }
        }
        assertTrue(dungeons > 0);
        // The completion line must report 12320 chunks and exactly the dungeon total counted
        // above. The seconds part can be anything.
        assertTrue(lastMessage().matches("§a\\[MSB] Pregeneration complete! Pregenerated 12320 chunks in .* seconds. Dungeons found: " + dungeons));
    }

    @Test
    void eachStopCommandStopsARunningPregeneration() throws Exception {
        // Three spellings of stop are tried. Main.runCommand strips the leading slash of the
        // second. Each round starts a new run and ticks once before stopping it.
        for (String stop : List.of("msb chunk pregen stop", "/msb pregen stop", "msbpregenstop")) {
            server.runCommand("msb chunk pregen 10");
            server.tick();
            server.runCommand(stop);
            assertFalse(PregenManager.active);
            assertTrue(lastMessage().startsWith("§c[MSB] Pregeneration STOPPED."));
        }
        // With nothing running, the same command answers with a different line.
        server.runCommand("msbpregenstop");
        assertEquals("§c[MSB] No pregeneration process is currently active.", lastMessage());
    }

    @Test
    void tpPutsThePlayerOnEachPlatform() throws Exception {
        // n and end are accepted as dimension names. The player lands at the centre of block
        // column (1, 1), at y 67 in the nether, above the platform block checked at y 66.
        server.runCommand("msb tp n");
        assertSame(nether, player.m_284548_());
        assertEquals(List.of(1.5, 67.0, 1.5), List.of(player.x, player.y, player.z));
        assertSame(Blocks.f_50134_, block(nether, 1, 66, 1));
        server.runCommand("msb tp end");
        assertSame(end, player.m_284548_());
        assertSame(Blocks.f_50259_, block(end, 1, 66, 1));
        server.runCommand("msb tp overworld");
        assertSame(overworld, player.m_284548_());
        assertEquals("§aTeleported to overworld", lastMessage());
        // An unknown name only prints the usage line and leaves the player in the overworld.
        server.runCommand("msb tp mars");
        assertEquals("§cInvalid dimension! Use: overworld/ow, nether/n, or end/e", lastMessage());
        assertSame(overworld, player.m_284548_());
    }

    @Test
    void helpListsTheCommands() throws Exception {
        server.runCommand("msb help");
        // Twelve is the player's whole message list, so the server start and login must have sent
        // no chat at all.
        assertEquals(12, player.messages.size());
        assertEquals("§6=== SkyBlock Mod Commands ===", player.messages.get(0));
    }

    @Test
    void onlyOperatorsRunTheCommandsButHelp() throws Exception {
        // At permission level 0, every operator command must fail as a syntax error, and none may
        // move the player, change the debug mode or start a pregeneration.
        player.permissionLevel = 0;
        for (String command : List.of("msb tp n", "msb chunk debug 1", "msb chunk pregen 10", "msb pregen stop", "msbpregenstop")) {
            assertThrows(CommandSyntaxException.class, () -> server.runCommand(command));
        }
        assertSame(overworld, player.m_284548_());
        assertEquals(0, CommandMSB.debugChunkMode);
        assertFalse(PregenManager.active);
        server.runCommand("msb help");
        // Still twelve, so the five refused commands sent the player no chat.
        assertEquals(12, player.messages.size());
    }

    @Test
    void playersSpawnAndRespawnOnTheIsland() throws Exception {
        assertEquals(new BlockPos(1, 65, 1), overworld.getSharedSpawnPos());
        ServerPlayer newcomer = new ServerPlayer(server, "Newcomer");
        // The newcomer starts far from the island. The first login moves it to the centre of (1,
        // 65, 1) and stores the skyblockSpawned flag in its persistent data.
        newcomer.m_8999_(overworld, 40.5, 80, 40.5, 0, 0);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(newcomer));
        assertEquals(List.of(1.5, 65.0, 1.5), List.of(newcomer.x, newcomer.y, newcomer.z));
        assertTrue(newcomer.getPersistentData().m_128471_("skyblockSpawned"));
        newcomer.m_8999_(nether, 40.5, 80, 40.5, 0, 0);
        // A second login, now in the nether, leaves the newcomer where it was placed.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(newcomer));
        assertEquals(List.of(nether, 40.5), List.of(newcomer.m_284548_(), newcomer.x));

        // After m_8733_ is given (40, 80, 40), a bedless player killed in the nether still comes
        // back at the island in the overworld.
        overworld.m_8733_(new BlockPos(40, 80, 40), 0);
        server.runCommand("msb tp n");
        server.runCommand("kill");
        assertSame(overworld, player.m_284548_());
        assertEquals(List.of(1.5, 65.0, 1.5), List.of(player.x, player.y, player.z));

        // With respawnPosition set, the player comes back centred on it instead of at the island.
        player.respawnDimension = Level.f_46428_;
        player.respawnPosition = new BlockPos(20, 70, 20);
        server.runCommand("kill");
        assertEquals(List.of(20.5, 70.0, 20.5), List.of(player.x, player.y, player.z));
    }

    @Test
    void legacyStopCommandStopsARunningPregeneration() throws Exception {
        List<String> said = new ArrayList<>();
        CommandBase command = new CommandMSBPreGenStop();
        server.runCommand("msb chunk pregen 10");
        // The legacy command answers its sender through the lambda, while the STOPPED line reaches
        // the player's chat. A second call with nothing running answers only the sender, so the
        // player's message count stays the same.
        command.func_71515_b(message -> said.add(message.toString()), new String[0]);
        assertFalse(PregenManager.active);
        assertTrue(lastMessage().startsWith("§c[MSB] Pregeneration STOPPED."));
        int messages = player.messages.size();
        command.func_71515_b(message -> said.add(message.toString()), new String[0]);
        assertEquals(List.of("§cNo pregeneration task is currently active."), said);
        assertEquals(messages, player.messages.size());
    }

    @Test
    void legacyRespawnHandlerMovesOnlyBedlessPlayersInASkyBlockServerWorld() {
        // Four cases: a world with the SkyBlock type, false flag and no bed moves the player to y
        // 65. A bed in dimension 0, a true World flag, or another WorldType instance each leave
        // the player at y 80.
        SkyBlock.skyBlockWorldType = new WorldType();
        WorldInfo skyBlock = new WorldInfo(SkyBlock.skyBlockWorldType);
        assertEquals(65.0, respawn(new World(false, skyBlock), null).posY);
        assertEquals(80.0, respawn(new World(false, skyBlock), new ChunkCoordinates(5, 64, 5)).posY);
        assertEquals(80.0, respawn(new World(true, skyBlock), null).posY);
        assertEquals(80.0, respawn(new World(false, new WorldInfo(new WorldType())), null).posY);
    }

    static EntityPlayer respawn(World world, ChunkCoordinates bed) {
        EntityPlayer player = new EntityPlayer();
        player.field_70170_p = world;
        player.func_70634_a(40.5, 80, 40.5);
        // The bed is stored under dimension 0. A null bed leaves the player bedless.
        player.beds.put(0, bed);
        new FMLEventHandlerSkyBlock().onPlayerRespawn(new PlayerRespawnEvent(player));
        return player;
    }

    @Test
    void chunkZeroZeroNeverRollsADungeon() throws Exception {
        // With x = 0 and dimension 0, the dungeonChunkX formula reduces to new Random(seed). So
        // the first seed below 100000 whose draw is 0 would hit at chunk (0, 0), yet no dungeon is
        // expected there. getAsLong throws if no seed in the range qualifies.
        start(LongStream.range(0, 100_000).filter(seed -> new Random(seed).nextInt(1000) == 0).findFirst().getAsLong());
        assertTrue(overworld.m_7726_().m_5563_(0, 0));
        assertFalse(hasDungeon(overworld, 0, 0));
    }

    @Test
    void otherDimensionNamesFollowTheOverworld() {
        ResourceKey<Level> other = ResourceKey.create(new ResourceLocation("skyblock", "elsewhere"));
        // A dimension id that is not in the preset, built with the overworld's generator, must
        // still get the overworld top layer at (0, 64, 0).
        ServerLevel level = new ServerLevel(server, other, SEED, overworld.m_7726_().m_8481_());
        generate(level, 0, 0);
        assertSame(Blocks.f_50440_, block(level, 0, 64, 0));
    }

    @Test
    void lootDungeonsFallBackToAPlainFloorAndAlwaysHaveAChest() {
        boolean lavaInSpawnerDungeon = false;
        // One Random seeded with SEED hands each of the 200 dungeons its own seed, so the run
        // repeats exactly.
        Random seeds = new Random(SEED);
        for (int i = 0; i < 200; i++) {
            // Chunks x = 1000 to 1199 on row 0. cx is each chunk's centre block, for example 16008
            // for x = 1000.
            int x = 1000 + i, cx = x * 16 + 8;
            IslandGenerator.generateDungeon(nether, x, 0, -1, new Random(seeds.nextLong()));
            boolean lava = block(nether, cx, 64, 8) == Blocks.f_49991_;
            // A spawner dungeon may have f_49991_ under its centre, and across the 200 at least
            // one must. A loot dungeon never does, and needs f_50087_ next to the centre on at
            // least one of the four sides.
            if (block(nether, cx, 65, 8) == Blocks.f_50085_) {
                lavaInSpawnerDungeon |= lava;
                continue;
            }
            assertFalse(lava);
            int chests = 0;
            for (int[] side : new int[][] {{1, 0}, {-1, 0}, {0, 1}, {0, -1}}) {
                if (block(nether, cx + side[0], 65, 8 + side[1]) == Blocks.f_50087_) chests++;
            }
            assertTrue(chests > 0);
        }
        assertTrue(lavaInSpawnerDungeon);
    }
}
