/*
 * Mod entry point. The constructor attaches the deferred chunk generator register to the mod event
 * bus, registers Config.SPEC as a common config, and registers the instance on the Forge event
 * bus. The register holds one entry, "void", whose supplier returns ChunkProviderSkyBlock.CODEC.
 */
package com.quaroza.skyblock;

import com.mojang.serialization.Codec;
import com.quaroza.skyblock.world.ChunkProviderSkyBlock;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

@Mod(SkyBlock.MODID)
public class SkyBlock {
    public static final String MODID = "skyblock";
    public static net.minecraft.world.WorldType skyBlockWorldType;

    public static final DeferredRegister<Codec<? extends ChunkGenerator>> CHUNK_GENERATORS = 
            DeferredRegister.create(Registries.f_256783_, MODID);

    /**
     * The entry is registered under MODID, so its id is skyblock:void, and it exists only once the
     * register attached in the constructor has fired.
     */
    public static final RegistryObject<Codec<ChunkProviderSkyBlock>> SKYBLOCK_GENERATOR = 
            CHUNK_GENERATORS.register("void", () -> ChunkProviderSkyBlock.CODEC);

    public SkyBlock() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        CHUNK_GENERATORS.register(modEventBus);
        
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        MinecraftForge.EVENT_BUS.register(this);
    }
}
