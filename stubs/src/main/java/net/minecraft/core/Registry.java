// Stand-in for Minecraft's registries: the host's entries of each kind by id.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private static final Map<ResourceKey<?>, Registry<?>> REGISTRIES = new ConcurrentHashMap<>();
    public final Map<ResourceLocation, T> entries = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> of(ResourceKey<?> key) {
        // Any key makes a new empty registry, unlike Minecraft's fixed set.
        return (Registry<T>) REGISTRIES.computeIfAbsent(key, k -> new Registry<>());
    }
}
