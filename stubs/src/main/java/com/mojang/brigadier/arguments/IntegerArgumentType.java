// Stand-in for Brigadier, not the real library code.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public record IntegerArgumentType(int min, int max) implements ArgumentType<Integer> {
    public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }
    public static int getInteger(CommandContext<?> context, String name) { return context.getArgument(name, Integer.class); }
    public Integer parse(StringReader reader) throws CommandSyntaxException {
        int value = reader.read("integer", Integer::parseInt);
        if (value < min || value > max) throw reader.error("Integer must not be " + (value < min ? "less than " + min : "more than " + max) + ", found " + value);
        return value;
    }
}
