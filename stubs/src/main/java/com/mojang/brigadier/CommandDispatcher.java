// Stand-in for Brigadier (CommandDispatcher: registers command trees, parses and runs command lines), not the real library code.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

public class CommandDispatcher<S> {
    public static final String UNKNOWN_COMMAND = "Unknown or incomplete command, see below for error", UNKNOWN_ARGUMENT = "Incorrect argument for command";
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public RootCommandNode<S> getRoot() { return root; }
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) { LiteralCommandNode<S> node = command.build(); root.addChild(node); return node; }

    /** Parses the whole line (a leading "/" is ignored) and runs the matched command; nodes the source may not use are invisible. */
    public int execute(String input, S source) throws CommandSyntaxException {
        if (input.startsWith("/")) input = input.substring(1);
        Parse<S> parse = parse(root, new StringReader(input), new HashMap<>(), source);
        if (parse.command == null) throw parse.error;
        return parse.command.run(new CommandContext<>(source, input, parse.arguments));
    }

    private record Parse<S>(Command<S> command, Map<String, Object> arguments, CommandSyntaxException error, int cursor) {}

    private Parse<S> parse(CommandNode<S> node, StringReader reader, Map<String, Object> arguments, S source) {
        int start = reader.getCursor();
        Parse<S> best = null;
        for (CommandNode<S> child : node.getRelevantNodes(reader)) {
            if (!child.canUse(source)) continue;
            reader.setCursor(start);
            Map<String, Object> parsed = new HashMap<>(arguments);
            Parse<S> result;
            try {
                child.parse(reader, parsed);
                if (reader.canRead() && reader.peek() != ' ') throw reader.error("Expected whitespace to end one argument, but found trailing data");
                if (reader.canRead()) { reader.skip(); result = parse(child, reader, parsed, source); }
                else result = new Parse<>(child.getCommand(), parsed, child.getCommand() == null ? reader.error(UNKNOWN_COMMAND) : null, reader.getCursor());
            } catch (CommandSyntaxException e) { result = new Parse<>(null, parsed, e, e.getCursor()); }
            if (result.command != null) return result;
            if (best == null || result.cursor > best.cursor) best = result;
        }
        if (best != null) return best;
        reader.setCursor(start);
        return new Parse<>(null, arguments, reader.error(node == root ? UNKNOWN_COMMAND : UNKNOWN_ARGUMENT), start);
    }

    /** Completions for the last (partial) word of the input, as the client's tab list shows them. */
    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) {
        if (input.startsWith("/")) input = input.substring(1);
        int cut = input.lastIndexOf(' ') + 1;
        StringReader reader = new StringReader(input.substring(0, cut));
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = root;
        walk: while (reader.canRead()) {
            int start = reader.getCursor();
            for (CommandNode<S> child : node.getRelevantNodes(reader)) {
                if (!child.canUse(source)) continue;
                reader.setCursor(start);
                try { child.parse(reader, arguments); } catch (CommandSyntaxException e) { continue; }
                if (reader.canRead() && reader.peek() == ' ') { reader.skip(); node = child; continue walk; }
            }
            return Suggestions.empty();
        }
        SuggestionsBuilder builder = new SuggestionsBuilder(input, cut);
        CommandContext<S> context = new CommandContext<>(source, input, arguments);
        for (CommandNode<S> child : node.getChildren()) if (child.canUse(source)) try { child.listSuggestions(context, builder); } catch (CommandSyntaxException ignored) {}
        return builder.buildFuture();
    }
}
