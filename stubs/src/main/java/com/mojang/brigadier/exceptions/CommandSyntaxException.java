// Stand-in for Brigadier (CommandSyntaxException), not the real library code.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    private final Message message;
    private final String input;
    private final int cursor;

    public CommandSyntaxException(Message message) { this(message, null, -1); }
    public CommandSyntaxException(Message message, String input, int cursor) { super(message.getString(), null, false, false); this.message = message; this.input = input; this.cursor = cursor; }
    public Message getRawMessage() { return message; }
    public String getInput() { return input; }
    public int getCursor() { return cursor; }
    @Override public String getMessage() { String context = getContext(); return message.getString() + (context == null ? "" : " at position " + cursor + ": " + context); }
    /** The vanilla "...input<--[HERE]" hint, or null without input. */
    public String getContext() {
        if (input == null || cursor < 0) return null;
        int at = Math.min(cursor, input.length());
        return (at > 10 ? "..." : "") + input.substring(Math.max(0, at - 10)) + "<--[HERE]";
    }
}
