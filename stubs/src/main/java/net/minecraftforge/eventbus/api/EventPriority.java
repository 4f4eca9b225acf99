// Stand-in for Forge's EventPriority, in calling order.
package net.minecraftforge.eventbus.api;

public enum EventPriority {
    HIGHEST, NORMAL
}
