/*
 * Builds fixed starter platforms and randomized small dungeons in a world-generation level. It
 * sets block states and attaches block-entity NBT to the chunk that owns each position.
 * generateIsland picks a 4x4 layered pad near the origin from an integer dimension code (0, -1 or
 * 1), and can skip cells through setBlockSafe. generateDungeon works on one chunk. It rolls loot
 * versus spawner, picks a mob name, two floor blocks and a mobType code, lays a 3x3 lower and a
 * 5x5 upper floor with decorations, and then writes loot chests or a spawner. Both methods are
 * static and share no state, and every random choice comes from the caller's Random in a fixed
 * order.
 */
package com.quaroza.skyblock.world;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.chunk.ChunkAccess;

public class IslandGenerator {

    /**
     * Places the default state of block at pos with flag 2. When safe is true, the write happens
     * only if the world's m_46859_ check accepts pos, so content at a failing position is left
     * alone. When safe is false, the check is skipped entirely.
     */
    private static void setBlockSafe(WorldGenLevel world, BlockPos pos, Block block, boolean safe) {
        if (!safe || world.m_46859_(pos)) {
            world.m_7731_(pos, block.m_49966_(), 2);
        }
    }

    /**
     * Dimension 0 builds three layers at y=62..64 plus a starter chest, while -1 and 1 build two
     * layers at y=65..66. Any other value places nothing. All pads span x and z 0..3 in absolute
     * coordinates, so the island sits at the world origin rather than relative to a chunk. Each
     * corner marker is one block, one layer below the pad, at (0, y, 0).
     */
    public static void generateIsland(WorldGenLevel world, int dimension, boolean safe) {
        if (dimension == 0) {
            // Overworld Starter Platform (4x4, y=62 stone, y=63 dirt, y=64 surface)
            for (int x = 0; x < 4; x++) {
                for (int z = 0; z < 4; z++) {
                    // Stone layer
                    setBlockSafe(world, new BlockPos(x, 62, z), Blocks.f_50069_, safe);
                    // Standard Minecraft dirt base
                    setBlockSafe(world, new BlockPos(x, 63, z), Blocks.f_50493_, safe);
                    // Vanilla grass top
                    setBlockSafe(world, new BlockPos(x, 64, z), Blocks.f_50440_, safe);
                }
            }
            // Bedrock corner beneath platform
            setBlockSafe(world, new BlockPos(0, 61, 0), Blocks.f_50752_, safe);

            // Starter chest on top of the platform
            BlockPos chestPos = new BlockPos(1, 65, 1);
            // The chest follows the same safe rule as setBlockSafe, and the NBT is written only
            // inside this branch. A skipped chest therefore never gets contents attached to
            // whatever block already stands at that position.
            if (!safe || world.m_46859_(chestPos)) {
                world.m_7731_(chestPos, Blocks.f_50087_.m_49966_(), 2);
                // Chest contents are written as block entity NBT
                CompoundTag nbt = new CompoundTag();
                // The id and x, y, z keys tie the tag to the chest block, and the coordinates
                // repeat chestPos, here (1, 65, 1).
                nbt.m_128359_("id", "minecraft:chest");
                nbt.m_128405_("x", chestPos.m_123341_());
                nbt.m_128405_("y", chestPos.m_123342_());
                nbt.m_128405_("z", chestPos.m_123343_());
                // Each item entry carries its own Slot byte. The three entries fill slots 0, 1 and
                // 2 in the order they are added, each with Count 1.
                ListTag itemsList = new ListTag();
                
                CompoundTag waterBucket = new CompoundTag();
                waterBucket.m_128344_("Slot", (byte)0);
                waterBucket.m_128359_("id", "minecraft:water_bucket");
                waterBucket.m_128344_("Count", (byte)1);
                itemsList.add(waterBucket);
                
                CompoundTag sapling = new CompoundTag();
                sapling.m_128344_("Slot", (byte)1);
                sapling.m_128359_("id", "minecraft:oak_sapling");
                sapling.m_128344_("Count", (byte)1);
                itemsList.add(sapling);
                
                // Skyblock essential: Lava Bucket
                CompoundTag lavaBucket = new CompoundTag();
                lavaBucket.m_128344_("Slot", (byte)2);
                lavaBucket.m_128359_("id", "minecraft:lava_bucket");
                lavaBucket.m_128344_("Count", (byte)1);
                itemsList.add(lavaBucket);

                nbt.m_128365_("Items", itemsList);
                // The tag is handed to the chunk containing chestPos, after the block itself is
                // set. With these origin coordinates that is the chunk at (0, 0).
                ChunkAccess chunk = world.m_46865_(chestPos);
                chunk.m_5604_(nbt);
            }

        } else if (dimension == -1) {
            // Nether Starter Platform (4x4, y=65 lower layer, y=66 top layer)
            for (int x = 0; x < 4; x++) {
                for (int z = 0; z < 4; z++) {
                    // Lower layer
                    setBlockSafe(world, new BlockPos(x, 65, z), Blocks.f_50135_, safe);
                    // Top layer
                    setBlockSafe(world, new BlockPos(x, 66, z), Blocks.f_50134_, safe);
                }
            }
            // Bedrock corner
            setBlockSafe(world, new BlockPos(0, 64, 0), Blocks.f_50752_, safe);

        } else if (dimension == 1) {
            // End Starter Platform (4x4, y=65 lower layer, y=66 top layer)
            for (int x = 0; x < 4; x++) {
                for (int z = 0; z < 4; z++) {
                    // Lower layer
                    setBlockSafe(world, new BlockPos(x, 65, z), Blocks.f_50080_, safe);
                    // End Stone top
                    setBlockSafe(world, new BlockPos(x, 66, z), Blocks.f_50259_, safe);
                }
            }
            // Bedrock corner
            setBlockSafe(world, new BlockPos(0, 64, 0), Blocks.f_50752_, safe);
        }
    }

    /**
     * Generates a small dungeon in the given chunk.
     * One time in four it is a loot dungeon with chests, otherwise it holds a mob spawner
     * whose mob and floor depend on the dimension.
     */
    public static void generateDungeon(WorldGenLevel world, int chunkX, int chunkZ, int dimension, Random rand) {
        // Centre column of the chunk, for example chunk 2 gives 2*16+8 = 40 and chunk -1 gives -8.
        // The floor spans centre ±2 and vines reach ±3, so every block written lands at local
        // chunk coordinates 5 to 11.
        int centerX = chunkX * 16 + 8;
        int centerZ = chunkZ * 16 + 8;

        // 1 in 4 chance to be a Loot Dungeon (No Mobs, Just Chests!)
        boolean isLootDungeon = rand.nextInt(4) == 0;

        // These defaults cover branches that leave a field unset. Nether rolls 1, 2 and 4 keep
        // both floor blocks at f_50069_, but their code 21 later replaces those blocks with a
        // random mix anyway.
        String entityName = "zombified_piglin";
        Block topBlock = Blocks.f_50069_;
        Block bottomBlock = Blocks.f_50069_;
        // mobType drives every later floor, pool and decoration decision. Each branch below
        // assigns it, so 0 never survives to the floor loops.
        int mobType = 0; // 10: Peaceful, 11: Mooshroom, 12: Hostiles, 13: Slime, 14: Witch,
                         // 15: Squid, 20: Wither Skeleton, 21: Nether Fortress, 22: Magma Cube, 30: End
                         
        if (dimension == 1) {
                // End Outlands
                entityName = "enderman";
                // End dungeons use one block for both floors and draw nothing from rand here. The
                // loot roll is therefore their only draw before the floor is laid.
                topBlock = Blocks.f_50259_;
                bottomBlock = Blocks.f_50259_;
                mobType = 30; // Endermen
        } else if (dimension == -1) {
                // Nether: Randomized Pools
                int roll = rand.nextInt(5);
                // nextInt(5) yields 0..4, so exactly one case runs. Blaze, ghast and
                // zombified_piglin share code 21, which ignores topBlock and bottomBlock and flips
                // a coin per floor cell instead.
                switch (roll) {
                case 0: entityName = "wither_skeleton"; topBlock = Blocks.f_50197_; bottomBlock = Blocks.f_50134_; mobType = 20; break;
                case 1: entityName = "blaze"; mobType = 21; break;
                case 2: entityName = "ghast"; mobType = 21; break;
                case 3: entityName = "magma_cube"; topBlock = Blocks.f_50134_; bottomBlock = Blocks.f_50134_; mobType = 22; break;
                case 4: entityName = "zombified_piglin"; mobType = 21; break;
                }
        } else {
                // Overworld
                if (rand.nextBoolean()) {
                // 50/50 split between peaceful and hostile mobs
                String[] peaceful = {"cow", "pig", "sheep", "chicken", "villager", "horse", "squid", "wolf", "ocelot", "bat"};
                // The pick is uniform over ten names, so squid comes up one time in ten and goes
                // to code 15 with a pool. Any other name takes a further 1-in-10 roll that turns
                // it into a mooshroom with top block f_50195_, which happens in 9 of 100 peaceful
                // dungeons.
                entityName = peaceful[rand.nextInt(peaceful.length)];
                topBlock = Blocks.f_50440_;
                bottomBlock = Blocks.f_50069_;
                mobType = 10;
                if (entityName.equals("squid")) {
                        mobType = 15;
                } else if (rand.nextInt(10) == 0) {
                        entityName = "mooshroom";
                        topBlock = Blocks.f_50195_;
                        mobType = 11;
                }
                } else {
                String[] hostile = {"zombie", "skeleton", "creeper", "spider", "cave_spider", "enderman", "silverfish"};
                // The pick is uniform over seven names. The following roll of 0 or 1 out of 10
                // overrides it, so slime and witch each appear in 10% of hostile dungeons and the
                // picked name survives 80% of the time.
                entityName = hostile[rand.nextInt(hostile.length)];
                topBlock = Blocks.f_50652_;
                bottomBlock = Blocks.f_50069_;
                mobType = 12;
                
                // 20% chance for the rare Overworld exceptions
                int exceptionRoll = rand.nextInt(10);
                if (exceptionRoll == 0) { entityName = "slime"; topBlock = Blocks.f_50440_; mobType = 13; }
                else if (exceptionRoll == 1) { entityName = "witch"; topBlock = Blocks.f_50440_; mobType = 14; }
                }
        }

        // Loot Dungeons get no water or lava pool in the floor
        if (isLootDungeon) {
            // Codes 13, 14, 15 and 22 are exactly the ones that turn the inner 3x3 into a pool,
            // and loot chests sit at y=65 above four of those inner cells. Overworld squid, slime
            // or witch falls back to 12, and a Nether magma cube falls back to 21, so it gets the
            // random mixed floor.
            if (mobType == 13 || mobType == 14 || mobType == 15 || mobType == 22) {
                    // Fall back to the standard floor of the dimension
                    mobType = (dimension == -1) ? 21 : 12; 
            }
        }

        // Bottom layer (3x3)
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                Block block = bottomBlock;
                // Code 21 ignores bottomBlock and draws once from rand for each of the nine cells.
                if (mobType == 21) { block = rand.nextBoolean() ? Blocks.f_50135_ : Blocks.f_50134_; }
                world.m_7731_(new BlockPos(centerX + x, 63, centerZ + z), block.m_49966_(), 2);
            }
        }

        // Top layer (5x5)
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                Block block = topBlock;
                // isInner marks the 3x3 centre of the 5x5 top, which lies directly above the lower
                // layer. The outer ring of 16 cells has nothing beneath it at y=63.
                boolean isInner = (x >= -1 && x <= 1 && z >= -1 && z <= 1);
                
                // The swap needs both code 12 and top block f_50652_. A loot fallback to 12 that
                // kept another top block, such as a slime's f_50440_, gets no variant cells.
                if (mobType == 12 && block == Blocks.f_50652_) {
                    if (rand.nextInt(10) < 3) block = Blocks.f_50079_; // Variant block, 30% of the time
                }
                if (mobType == 21) { block = rand.nextBoolean() ? Blocks.f_50135_ : Blocks.f_50134_; }
                
                // Pool blocks replace only the inner 3x3, and the outer ring keeps the chosen top
                // block as a rim.
                if (mobType == 13 || mobType == 14 || mobType == 15) {
                    if (isInner) block = Blocks.f_49990_; // Water pool
                } else if (mobType == 22) {
                    if (isInner) block = Blocks.f_49991_; // Lava pool
                }

                BlockPos currentPos = new BlockPos(centerX + x, 64, centerZ + z);
                world.m_7731_(currentPos, block.m_49966_(), 2);

                // Decorate the floor (y=65)
                if (x != 0 || z != 0) {
                    if (block != Blocks.f_49990_ && block != Blocks.f_49991_) {
                        BlockPos decorationPos = new BlockPos(centerX + x, 65, centerZ + z);
                        // Decoration needs the matching code, the matching top block and a 1-in-10
                        // roll per cell. Because && short-circuits, rand is drawn only when the
                        // first two tests pass, which keeps the draw sequence tied to the layout.
                        if (mobType == 10 && block == Blocks.f_50440_ && rand.nextInt(10) == 0) {
                            world.m_7731_(decorationPos, (rand.nextBoolean() ? Blocks.f_50112_ : Blocks.f_50111_).m_49966_(), 2);
                        } else if (mobType == 11 && block == Blocks.f_50195_ && rand.nextInt(10) == 0) {
                            world.m_7731_(decorationPos, (rand.nextBoolean() ? Blocks.f_50073_ : Blocks.f_50072_).m_49966_(), 2);
                        }
                    }
                }

                // Witch Detail: occasional block on top of the water pool
                if (mobType == 14 && block == Blocks.f_49990_ && rand.nextInt(100) < 15) {
                    // Only pool cells reach this check, which uses 15 in 100. Excluding the centre
                    // leaves at most eight cells that can receive f_50196_.
                    if (x != 0 || z != 0) world.m_7731_(new BlockPos(centerX + x, 65, centerZ + z), Blocks.f_50196_.m_49966_(), 2);
                }

                // Plains Detail: Vines beside the outer edges
                if (mobType == 10 && block == Blocks.f_50440_ && !isInner) {
                    // Each edge test targets one block outside the 5x5 at offset ±3 and writes
                    // only if that spot passes the m_46859_ check. Each side sets a different
                    // VineBlock property. Corner cells such as (-2, -2) can try twice, once per
                    // edge they touch, each with a 1-in-100 chance.
                    if (x == -2 && rand.nextInt(100) == 0 && world.m_46859_(new BlockPos(centerX - 3, 64, centerZ + z))) {
                        world.m_7731_(new BlockPos(centerX - 3, 64, centerZ + z), Blocks.f_50191_.m_49966_().m_61124_(VineBlock.f_57835_, true), 2);
                    }
                    if (x == 2 && rand.nextInt(100) == 0 && world.m_46859_(new BlockPos(centerX + 3, 64, centerZ + z))) {
                        world.m_7731_(new BlockPos(centerX + 3, 64, centerZ + z), Blocks.f_50191_.m_49966_().m_61124_(VineBlock.f_57837_, true), 2);
                    }
                    if (z == -2 && rand.nextInt(100) == 0 && world.m_46859_(new BlockPos(centerX + x, 64, centerZ - 3))) {
                        world.m_7731_(new BlockPos(centerX + x, 64, centerZ - 3), Blocks.f_50191_.m_49966_().m_61124_(VineBlock.f_57836_, true), 2);
                    }
                    if (z == 2 && rand.nextInt(100) == 0 && world.m_46859_(new BlockPos(centerX + x, 64, centerZ + 3))) {
                        world.m_7731_(new BlockPos(centerX + x, 64, centerZ + 3), Blocks.f_50191_.m_49966_().m_61124_(VineBlock.f_57834_, true), 2);
                    }
                }
            }
        }

        // Spawn Logic
        if (isLootDungeon) {
            // --- LOOT DUNGEON GENERATION ---
            ResourceLocation lootTable = new ResourceLocation("minecraft", "chests/simple_dungeon");
            
            // The End and any dimension code other than 0 and -1 keep the simple_dungeon table.
            // The Overworld draws 0..2 and keeps the default on 0.
            if (dimension == -1) {
                lootTable = new ResourceLocation("minecraft", "chests/nether_bridge");
            } else if (dimension == 0) {
                // Overworld Loot Variety
                int r = rand.nextInt(3);
                if (r == 1) lootTable = new ResourceLocation("minecraft", "chests/abandoned_mineshaft");
                else if (r == 2) lootTable = new ResourceLocation("minecraft", "chests/desert_pyramid");
            }

            // Multiple Chest logic
            int[][] chestPositions = { {1, 0}, {-1, 0}, {0, 1}, {0, -1} };
            // The four offsets are the cells beside the centre along x and z, placed one block
            // above the floor.
            int chestsSpawned = 0;
            for (int[] pos : chestPositions) {
                // 25% chance for each side of the centre to have a chest
                if (rand.nextInt(4) == 0) {
                    int cx = centerX + pos[0];
                    int cz = centerZ + pos[1];
                    BlockPos chestPos = new BlockPos(cx, 65, cz);
                    world.m_7731_(chestPos, Blocks.f_50087_.m_49966_(), 2);
                    
                    CompoundTag nbt = new CompoundTag();
                    nbt.m_128359_("id", "minecraft:chest");
                    nbt.m_128405_("x", chestPos.m_123341_());
                    nbt.m_128405_("y", chestPos.m_123342_());
                    nbt.m_128405_("z", chestPos.m_123343_());
                    nbt.m_128359_("LootTable", lootTable.toString());
                    // Each chest gets its own seed from rand, so two chests in one dungeon fill
                    // differently. Given the same Random state, the same seeds come out.
                    nbt.m_128356_("LootTableSeed", rand.nextLong());
                    
                    // As with the starter chest, the tag goes to the owning chunk after the chest
                    // block is set. The coordinates in the tag match chestPos.
                    ChunkAccess chunk = world.m_46865_(chestPos);
                    chunk.m_5604_(nbt);
                    chestsSpawned++;
                }
            }

            // Guarantee at least one chest
            if (chestsSpawned == 0) {
                // The fallback picks one of the four sides uniformly and writes the same chest
                // block and tag as the loop.
                int[] pos = chestPositions[rand.nextInt(chestPositions.length)];
                int cx = centerX + pos[0];
                int cz = centerZ + pos[1];
                BlockPos chestPos = new BlockPos(cx, 65, cz);
                world.m_7731_(chestPos, Blocks.f_50087_.m_49966_(), 2);
                CompoundTag nbt = new CompoundTag();
                nbt.m_128359_("id", "minecraft:chest");
                nbt.m_128405_("x", chestPos.m_123341_());
                nbt.m_128405_("y", chestPos.m_123342_());
                nbt.m_128405_("z", chestPos.m_123343_());
                nbt.m_128359_("LootTable", lootTable.toString());
                nbt.m_128356_("LootTableSeed", rand.nextLong());
                ChunkAccess chunk = world.m_46865_(chestPos);
                chunk.m_5604_(nbt);
            }
        } else {
            // --- SPAWNER GENERATION ---
            BlockPos spawnerPos = new BlockPos(centerX, 65, centerZ);
            // The spawner sits on the centre top cell, which decoration never touches. The mob id
            // is the chosen name with a prefix, so blaze becomes minecraft:blaze.
            world.m_7731_(spawnerPos, Blocks.f_50085_.m_49966_(), 2);
            CompoundTag nbt = new CompoundTag();
            nbt.m_128359_("id", "minecraft:mob_spawner");
            nbt.m_128405_("x", spawnerPos.m_123341_());
            nbt.m_128405_("y", spawnerPos.m_123342_());
            nbt.m_128405_("z", spawnerPos.m_123343_());
            // The nested entity tag holds only the id and is the only spawn data written into the
            // spawner's tag.
            CompoundTag spawnData = new CompoundTag();
            CompoundTag entity = new CompoundTag();
            entity.m_128359_("id", "minecraft:" + entityName);
            spawnData.m_128365_("entity", entity);
            nbt.m_128365_("SpawnData", spawnData);
            ChunkAccess chunk = world.m_46865_(spawnerPos);
            chunk.m_5604_(nbt);
        }
    }
}
