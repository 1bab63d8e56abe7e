// Stand-in for Brigadier, not the real library code.
package com.mojang.brigadier.exceptions;
public record SimpleCommandExceptionType(com.mojang.brigadier.Message m) {
    public CommandSyntaxException create() { return new CommandSyntaxException(m, -1); }
}
