// Stand-in for Brigadier, not the real library code.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public record BoolArgumentType() implements ArgumentType<Boolean> {
    public static BoolArgumentType bool() { return new BoolArgumentType(); }
    public static boolean getBool(CommandContext<?> context, String name) { return context.getArgument(name, Boolean.class); }
    public Boolean parse(StringReader reader) throws CommandSyntaxException { return reader.read("bool", java.util.Map.of("true", true, "false", false)::get); }
}
