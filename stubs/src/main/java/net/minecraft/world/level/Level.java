// Stand-in for Minecraft's Level: the vanilla dimension keys and a level's own key.
package net.minecraft.world.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public abstract class Level {
    /**
     * Made without the dimension registry that Minecraft's keys carry, so here a key is only its
     * location.
     */
    public static final ResourceKey<Level> f_46428_ = ResourceKey.create(new ResourceLocation("minecraft", "overworld"));
    public static final ResourceKey<Level> f_46429_ = ResourceKey.create(new ResourceLocation("minecraft", "the_nether"));
    public static final ResourceKey<Level> f_46430_ = ResourceKey.create(new ResourceLocation("minecraft", "the_end"));
    private final ResourceKey<Level> dimension;

    protected Level(ResourceKey<Level> dimension) {
        this.dimension = dimension;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }
}
