// Stand-in for Brigadier, not the real library code.
package com.mojang.brigadier.exceptions;
import com.mojang.brigadier.*;
public class CommandSyntaxException extends Exception {
    public final int cursor;
    public CommandSyntaxException(Message m, int c) { super(m.getString()); cursor = c; }
}
