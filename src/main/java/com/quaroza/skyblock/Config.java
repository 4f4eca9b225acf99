/*
 * Builds the mod's common config spec: a "dungeons" section holding three booleans, one per
 * dimension, each defaulting to true. The static block builds SPEC once, when the class loads.
 * SkyBlock registers the spec, and PregenManager reads the values while predicting dungeons.
 */
package com.quaroza.skyblock;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue OVERWORLD_DUNGEONS;
    public static final ForgeConfigSpec.BooleanValue NETHER_DUNGEONS;
    public static final ForgeConfigSpec.BooleanValue END_DUNGEONS;

    static {
        BUILDER.push("dungeons");
        OVERWORLD_DUNGEONS = BUILDER.comment("Enable or disable dungeon generation in the Overworld.").define("overworldDungeons", true);
        NETHER_DUNGEONS = BUILDER.comment("Enable or disable dungeon generation in the Nether.").define("netherDungeons", true);
        END_DUNGEONS = BUILDER.comment("Enable or disable dungeon generation in the End.").define("endDungeons", true);
        BUILDER.pop();
        SPEC = BUILDER.build();
    }
}
