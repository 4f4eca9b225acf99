// Stand-in for Minecraft's Commands: makes literal and argument nodes.
package net.minecraft.commands;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;

/**
 * Builds both node kinds as one type, unlike Minecraft.
 */
public class Commands {
    public static ArgumentBuilder<CommandSourceStack> m_82127_(String literal) {
        return new ArgumentBuilder<>(literal, null);
    }

    public static ArgumentBuilder<CommandSourceStack> m_82129_(String name, ArgumentType<?> type) {
        return new ArgumentBuilder<>(name, type);
    }
}
