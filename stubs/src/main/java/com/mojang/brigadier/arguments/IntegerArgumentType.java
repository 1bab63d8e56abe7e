// Stand-in for Brigadier, not the real library code.
package com.mojang.brigadier.arguments;
import com.mojang.brigadier.*;
import com.mojang.brigadier.exceptions.*;
public record IntegerArgumentType(int min, int max) implements ArgumentType<Integer> {
    public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }
    public static int getInteger(com.mojang.brigadier.context.CommandContext<?> c, String n) { return c.getArgument(n, Integer.class); }
    /**
     * Both bounds share one message here, while Brigadier words each bound separately.
     */
    public Integer parse(StringReader r) throws CommandSyntaxException { int v = r.read("integer", Integer::parseInt); if (v < min || v > max) throw r.error("Integer must be from " + min + " to " + max + ", found " + v); return v; }
}
