// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.client.gui;
public class Font {
    public int width(String t) { return t.length() * 6; }
}
