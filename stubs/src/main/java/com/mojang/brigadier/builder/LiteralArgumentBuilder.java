// Stand-in for Brigadier, not the real library code.
package com.mojang.brigadier.builder;
import com.mojang.brigadier.tree.*;
import java.util.function.*;
public record LiteralArgumentBuilder<S>(CommandNode<S> build) {
    public static <S> LiteralArgumentBuilder<S> literal(String n) { return argument(n, null); }
    public static <S> LiteralArgumentBuilder<S> argument(String n, com.mojang.brigadier.arguments.ArgumentType<?> t) { return new LiteralArgumentBuilder<>(new CommandNode<>(n, t)); }
    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> a) { return then(a.build); }
    public LiteralArgumentBuilder<S> then(CommandNode<S> a) { build.addChild(a); return this; }
    public LiteralArgumentBuilder<S> executes(com.mojang.brigadier.Command<S> c) { build.command = c; return this; }
    public LiteralArgumentBuilder<S> requires(Predicate<S> r) { build.requirement = r; return this; }
    /**
     * The provider is ignored and nothing is stored; Brigadier's RequiredArgumentBuilder.suggests
     * keeps its provider.
     */
    public LiteralArgumentBuilder<S> suggests(BiFunction<com.mojang.brigadier.context.CommandContext<S>, java.util.List<String>, ?> p) { return this; }
}
