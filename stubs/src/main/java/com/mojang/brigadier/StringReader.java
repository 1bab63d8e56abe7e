// Stand-in for Brigadier, not the real library code.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    public final String string;
    public int cursor;

    public StringReader(String string) { this.string = string; }
    public boolean canRead() { return cursor < string.length(); }
    public String readWord() { int end = string.indexOf(' ', cursor); return string.substring(cursor, cursor = end < 0 ? string.length() : end); }
    public <T> T read(String kind, java.util.function.Function<String, T> parser) throws CommandSyntaxException {
        String word = readWord();
        try { T value = parser.apply(word); if (value != null) return value; } catch (RuntimeException e) {}
        throw error("Invalid " + kind + " '" + word + "'");
    }
    public CommandSyntaxException error(String message) { return new CommandSyntaxException(() -> message, cursor); }
}
