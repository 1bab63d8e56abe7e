// Stand-in for Brigadier, not the real library code.
package com.mojang.brigadier;
public interface Message { String getString(); }
