// Stand-in for Brigadier, not the real library code.
package com.mojang.brigadier;
import com.mojang.brigadier.tree.*;
public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null);
    public CommandNode<S> getRoot() { return root; }
    public void register(com.mojang.brigadier.builder.LiteralArgumentBuilder<S> c) { root.addChild(c.build()); }
}
