// Stand-in for Minecraft's Registries: the key of the chunk-generator registry.
package net.minecraft.core.registries;

import com.mojang.serialization.Codec;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.chunk.ChunkGenerator;

/**
 * Holds only the chunk-generator key, unlike Minecraft's many registry keys.
 */
public class Registries {
    public static final ResourceKey<Registry<Codec<? extends ChunkGenerator>>> f_256783_ =
            ResourceKey.create(new ResourceLocation("minecraft", "worldgen/chunk_generator"));
}
