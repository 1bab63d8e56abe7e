// Stand-in for Brigadier, not the real library code.
package com.mojang.brigadier;
import com.mojang.brigadier.exceptions.*;
public class StringReader {
    /**
     * Brigadier keeps string and cursor private behind getters; this stub exposes both as fields.
     */
    public final String string;
    public int cursor;
    public StringReader(String s) { string = s; }
    public boolean canRead() { return cursor < string.length(); }
    public String readWord() { int e = string.indexOf(' ', cursor); return string.substring(cursor, cursor = e < 0 ? string.length() : e); }
    public <T> T read(String kind, java.util.function.Function<String, T> parser) throws CommandSyntaxException { String w = readWord(); try { T v = parser.apply(w); if (v != null) return v; } catch (RuntimeException e) {} throw error("Invalid " + kind + " '" + w + "'"); }
    public CommandSyntaxException error(String m) { return new CommandSyntaxException(() -> m, cursor); }
}
