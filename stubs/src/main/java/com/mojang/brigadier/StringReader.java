// Stand-in for Brigadier (StringReader), not the real library code.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) { this.string = string; }
    public String getString() { return string; }
    public int getCursor() { return cursor; }
    public void setCursor(int cursor) { this.cursor = cursor; }
    public String getRemaining() { return string.substring(cursor); }
    public boolean canRead() { return cursor < string.length(); }
    public char peek() { return string.charAt(cursor); }
    public char read() { return string.charAt(cursor++); }
    public void skip() { cursor++; }
    public void skipWhitespace() { while (canRead() && Character.isWhitespace(peek())) skip(); }
    public CommandSyntaxException error(String message) { return new CommandSyntaxException(() -> message, string, cursor); }
    public static boolean isAllowedInUnquotedString(char c) { return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c == '_' || c == '-' || c == '.' || c == '+'; }

    private String readWhile(java.util.function.IntPredicate allowed) { int start = cursor; while (canRead() && allowed.test(peek())) skip(); return string.substring(start, cursor); }
    public String readUnquotedString() { return readWhile(c -> isAllowedInUnquotedString((char) c)); }
    public String readString() throws CommandSyntaxException {
        if (!canRead() || peek() != '"' && peek() != '\'') return readUnquotedString();
        char quote = read(); StringBuilder out = new StringBuilder(); boolean escaped = false;
        while (canRead()) {
            char c = read();
            if (escaped) { out.append(c); escaped = false; } else if (c == '\\') escaped = true; else if (c == quote) return out.toString(); else out.append(c);
        }
        throw error("Unclosed quoted string");
    }
    private <T> T number(String kind, java.util.function.Function<String, T> parse) throws CommandSyntaxException {
        int start = cursor; String text = readWhile(c -> c >= '0' && c <= '9' || c == '.' || c == '-');
        if (text.isEmpty()) throw error("Expected " + kind);
        try { return parse.apply(text); } catch (NumberFormatException e) { cursor = start; throw error("Invalid " + kind + " '" + text + "'"); }
    }
    public int readInt() throws CommandSyntaxException { return number("integer", Integer::parseInt); }
    public double readDouble() throws CommandSyntaxException { return number("double", Double::parseDouble); }
    public boolean readBoolean() throws CommandSyntaxException {
        int start = cursor; String value = readString();
        if (value.isEmpty()) throw error("Expected bool");
        if (value.equals("true")) return true;
        if (value.equals("false")) return false;
        cursor = start; throw error("Invalid bool, expected true or false but found '" + value + "'");
    }
}
