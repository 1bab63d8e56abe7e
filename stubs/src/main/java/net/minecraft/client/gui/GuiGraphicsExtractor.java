// Stand-in for Minecraft 26.1 (GuiGraphicsExtractor: records what is drawn), not the real game code.
package net.minecraft.client.gui;

import java.util.*;

public class GuiGraphicsExtractor {
    public final List<String> texts = new ArrayList<>();
    public final List<int[]> fills = new ArrayList<>(), outlines = new ArrayList<>();
    private final org.joml.Matrix3x2fStack pose = new org.joml.Matrix3x2fStack(16);
    private final int width, height;

    public GuiGraphicsExtractor(int width, int height) { this.width = width; this.height = height; }
    public int guiWidth() { return width; }
    public int guiHeight() { return height; }
    public org.joml.Matrix3x2fStack pose() { return pose; }
    public void fill(int x1, int y1, int x2, int y2, int color) { fills.add(new int[] { x1, y1, x2, y2, color }); }
    public void outline(int x, int y, int width, int height, int color) { outlines.add(new int[] { x, y, width, height, color }); }
    public void text(Font font, String text, int x, int y, int color) { texts.add(text); }
    public void text(Font font, net.minecraft.network.chat.Component text, int x, int y, int color, boolean shadow) { texts.add(text.getString()); }
    public void centeredText(Font font, String text, int x, int y, int color) { texts.add(text); }
}
