// Stand-in for brigadier's IntegerArgumentType: an integer within a range.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class IntegerArgumentType {
    /**
     * Returns a bare lambda, where brigadier returns an IntegerArgumentType instance that also
     * keeps its bounds.
     */
    public static ArgumentType<Integer> integer(int min, int max) {
        return word -> {
            int value;
            try {
                value = Integer.parseInt(word);
            } catch (NumberFormatException e) {
                throw new CommandSyntaxException("Expected integer, found " + word);
            }
            if (value < min) throw new CommandSyntaxException("Integer must not be less than " + min + ", found " + value);
            if (value > max) throw new CommandSyntaxException("Integer must not be more than " + max + ", found " + value);
            return value;
        };
    }

    public static int getInteger(CommandContext<?> context, String name) {
        return context.getArgument(name, Integer.class);
    }
}
