// Stand-in for brigadier's CommandDispatcher: keeps the command tree and runs a line through it word by word.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String line, S source) throws CommandSyntaxException {
        ArgumentBuilder<S> node = root;
        Map<String, Object> arguments = new HashMap<>();
        for (String word : line.trim().split(" +")) {
            ArgumentBuilder<S> next = node.children.get(word);
            if (next == null || next.type != null) {
                // Literals come first; otherwise the word is the value of the node's argument.
                next = node.children.values().stream().filter(child -> child.type != null).findFirst()
                        .orElseThrow(() -> new CommandSyntaxException("Unknown or incorrect argument: " + word));
                arguments.put(next.name, next.type.parse(word));
            }
            // A node whose requirement the source fails is one it cannot see.
            if (!next.requirement.test(source)) throw new CommandSyntaxException("Unknown or incorrect argument: " + word);
            node = next;
        }
        if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + line);
        return node.command.run(new CommandContext<>(source, arguments));
    }
}
