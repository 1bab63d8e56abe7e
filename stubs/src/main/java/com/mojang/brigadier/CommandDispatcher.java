// Stand-in for Brigadier, not the real library code.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.tree.CommandNode;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null);

    public CommandNode<S> getRoot() { return root; }
    public void register(LiteralArgumentBuilder<S> command) { root.addChild(command.build()); }
    public int execute(String input, S source) throws com.mojang.brigadier.exceptions.CommandSyntaxException {
        var arguments = new java.util.HashMap<String, Object>();
        return root.parse(new StringReader(input.replaceFirst("^/", "")), arguments, source).run(new com.mojang.brigadier.context.CommandContext<>(source, arguments));
    }
}
