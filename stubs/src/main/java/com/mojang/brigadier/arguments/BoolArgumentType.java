// Stand-in for Brigadier, not the real library code.
package com.mojang.brigadier.arguments;
public record BoolArgumentType() implements ArgumentType<Boolean> {
    public static BoolArgumentType bool() { return new BoolArgumentType(); }
    public static boolean getBool(com.mojang.brigadier.context.CommandContext<?> c, String n) { return c.getArgument(n, Boolean.class); }
    public Boolean parse(com.mojang.brigadier.StringReader r) throws com.mojang.brigadier.exceptions.CommandSyntaxException { return r.read("bool", java.util.Map.of("true", true, "false", false)::get); }
}
