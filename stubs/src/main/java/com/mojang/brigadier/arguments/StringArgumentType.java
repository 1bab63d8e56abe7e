// Stand-in for Brigadier, not the real library code.
package com.mojang.brigadier.arguments;
public record StringArgumentType(boolean greedy) implements ArgumentType<String> {
    public static StringArgumentType word() { return new StringArgumentType(false); }
    public static StringArgumentType greedyString() { return new StringArgumentType(true); }
    public static String getString(com.mojang.brigadier.context.CommandContext<?> c, String n) { return c.getArgument(n, String.class); }
    public String parse(com.mojang.brigadier.StringReader r) { return greedy ? r.string.substring(r.cursor, r.cursor = r.string.length()) : r.readWord(); }
}
