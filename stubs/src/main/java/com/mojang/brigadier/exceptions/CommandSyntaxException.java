// Stand-in for Brigadier, not the real library code.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    private final Message message;
    public final int cursor;

    public CommandSyntaxException(Message message) { this(message, -1); }
    public CommandSyntaxException(Message message, int cursor) { super(message.getString()); this.message = message; this.cursor = cursor; }
    public Message getRawMessage() { return message; }
}
