// Stand-in for Forge's LevelEvent: a new level choosing its spawn position.
package net.minecraftforge.event.level;

import net.minecraft.world.level.Level;

public class LevelEvent {
    private final Level level;

    public LevelEvent(Level level) {
        this.level = level;
    }

    public Level getLevel() {
        return level;
    }

    public static class CreateSpawnPosition extends LevelEvent {
        public CreateSpawnPosition(Level level) {
            super(level);
        }
    }
}
