// Stand-in for Brigadier, not the real library code.
package com.mojang.brigadier.tree;

import java.util.*;
import com.mojang.brigadier.*;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandNode<S> {
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>(), literals = new HashMap<>(), arguments = new LinkedHashMap<>();
    private final String name;
    private final com.mojang.brigadier.arguments.ArgumentType<?> type;
    public Command<S> command;
    public java.util.function.Predicate<S> requirement = s -> true;
    public com.mojang.brigadier.suggestion.SuggestionsBuilder.SuggestionProvider<S> suggestions;

    public CommandNode(String name, com.mojang.brigadier.arguments.ArgumentType<?> type) { this.name = name; this.type = type; }
    public boolean canUse(S source) { return requirement.test(source); }
    public Collection<CommandNode<S>> getChildren() { return children.values(); }
    public CommandNode<S> getChild(String name) { return children.get(name); }
    public void addChild(CommandNode<S> node) {
        var old = children.get(node.name);
        if (old == null) { children.put(node.name, node); (node.type == null ? literals : arguments).put(node.name, node); return; }
        if (node.command != null) old.command = node.command;
        node.getChildren().forEach(old::addChild);
    }
    public LiteralArgumentBuilder<S> createBuilder() { return LiteralArgumentBuilder.<S>argument(name, type).requires(requirement).executes(command).suggests(suggestions); }
    public Command<S> parse(StringReader reader, Map<String, Object> parsed, S source) throws CommandSyntaxException {
        if (!reader.canRead() && command != null) return command;
        int start = reader.cursor;
        var best = reader.error(name.isEmpty() || !reader.canRead() ? "Unknown or incomplete command, see below for error" : "Incorrect argument for command");
        var literal = literals.get(reader.string.substring(start).split(" ", 2)[0]);
        for (var child : literal != null ? List.of(literal) : reader.canRead() ? arguments.values() : List.<CommandNode<S>>of()) {
            if (!child.canUse(source)) continue;
            reader.cursor = start;
            var values = new HashMap<>(parsed);
            try {
                if (child.type == null) reader.readWord(); else values.put(child.name, child.type.parse(reader));
                if (reader.canRead()) reader.cursor++;
                var found = child.parse(reader, values, source);
                parsed.putAll(values);
                return found;
            } catch (CommandSyntaxException e) { if (e.cursor > best.cursor) best = e; }
        }
        throw best;
    }
}
