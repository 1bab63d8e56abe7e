// Stand-in for Brigadier (BoolArgumentType), not the real library code.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public final class BoolArgumentType implements ArgumentType<Boolean> {
    private static final BoolArgumentType INSTANCE = new BoolArgumentType();
    public static BoolArgumentType bool() { return INSTANCE; }
    public static boolean getBool(CommandContext<?> context, String name) { return context.getArgument(name, Boolean.class); }
    @Override public Boolean parse(StringReader reader) throws CommandSyntaxException { return reader.readBoolean(); }
}
