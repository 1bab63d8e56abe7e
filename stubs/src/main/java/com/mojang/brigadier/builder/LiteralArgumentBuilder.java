// Stand-in for Brigadier (LiteralArgumentBuilder, for argument nodes too), not the real library code.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.tree.CommandNode;

public record LiteralArgumentBuilder<S>(CommandNode<S> build) {
    public static <S> LiteralArgumentBuilder<S> literal(String name) { return argument(name, null); }
    public static <S> LiteralArgumentBuilder<S> argument(String name, com.mojang.brigadier.arguments.ArgumentType<?> type) { return new LiteralArgumentBuilder<>(new CommandNode<>(name, type)); }
    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> argument) { return then(argument.build); }
    public LiteralArgumentBuilder<S> then(CommandNode<S> argument) { build.addChild(argument); return this; }
    public LiteralArgumentBuilder<S> executes(com.mojang.brigadier.Command<S> command) { build.command = command; return this; }
    public LiteralArgumentBuilder<S> requires(java.util.function.Predicate<S> requirement) { build.requirement = requirement; return this; }
    public LiteralArgumentBuilder<S> suggests(com.mojang.brigadier.suggestion.SuggestionsBuilder.SuggestionProvider<S> provider) { build.suggestions = provider; return this; }
}
