// Stand-in for Brigadier (Message), not the real library code.
package com.mojang.brigadier;

public interface Message { String getString(); }
