// Stand-in for Forge's RegistryObject: an entry of the host's registry by id.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> {
    private final ResourceKey<?> registry;
    private final ResourceLocation id;

    RegistryObject(ResourceKey<?> registry, ResourceLocation id) {
        this.registry = registry;
        this.id = id;
    }

    public T get() {
        return Registry.<T>of(registry).entries.get(id);
    }
}
