// Stand-in for Minecraft's CompoundTag: named values.
package net.minecraft.nbt;

import java.util.HashMap;

/**
 * Stores plain Java objects, where Minecraft's CompoundTag holds Tag instances.
 */
public class CompoundTag extends HashMap<String, Object> {
    public boolean m_128471_(String key) {
        return Boolean.TRUE.equals(get(key));
    }

    public void m_128379_(String key, boolean value) {
        put(key, value);
    }

    public void m_128359_(String key, String value) {
        put(key, value);
    }

    public void m_128405_(String key, int value) {
        put(key, value);
    }

    public void m_128344_(String key, byte value) {
        put(key, value);
    }

    public void m_128356_(String key, long value) {
        put(key, value);
    }

    public void m_128365_(String key, Object tag) {
        put(key, tag);
    }
}
