// Stand-in for Brigadier, not the real library code.
package com.mojang.brigadier.tree;
import java.util.*;
import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.exceptions.*;
public class CommandNode<S> {
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>(), literals = new HashMap<>(), arguments = new LinkedHashMap<>();
    private final String name;
    private final ArgumentType<?> type;
    public Command<S> command;
    public java.util.function.Predicate<S> requirement = s -> true;
    public CommandNode(String n, ArgumentType<?> t) { name = n; type = t; }
    public boolean canUse(S s) { return requirement.test(s); }
    public Collection<CommandNode<S>> getChildren() { return children.values(); }
    public CommandNode<S> getChild(String n) { return children.get(n); }
    public void addChild(CommandNode<S> n) { var old = children.putIfAbsent(n.name, n); if (old == null) (n.type == null ? literals : arguments).put(n.name, n); else { if (n.command != null) old.command = n.command; n.getChildren().forEach(old::addChild); } }
    public LiteralArgumentBuilder<S> createBuilder() { return LiteralArgumentBuilder.<S>argument(name, type).requires(requirement).executes(command); }
    public Command<S> parse(StringReader r, Map<String, Object> args, S s) throws CommandSyntaxException {
        if (!r.canRead() && command != null) return command;
        int start = r.cursor;
        var best = r.error("Unknown or incomplete command");
        var lit = literals.get(r.string.substring(start).split(" ", 2)[0]);
        // The first argument child that parses wins here; Brigadier tries every candidate and
        // prefers one that reads all input without errors.
        for (var c : lit != null ? List.of(lit) : r.canRead() ? arguments.values() : List.<CommandNode<S>>of()) if (c.canUse(s)) try {
            r.cursor = start;
            var v = new HashMap<>(args);
            if (c.type == null) r.readWord(); else v.put(c.name, c.type.parse(r));
            // Any following character is skipped as a separator; Brigadier throws unless it is a
            // space.
            if (r.canRead()) r.cursor++;
            var found = c.parse(r, v, s);
            args.putAll(v);
            return found;
        } catch (CommandSyntaxException e) { if (e.cursor > best.cursor) best = e; }
        throw best;
    }
}
