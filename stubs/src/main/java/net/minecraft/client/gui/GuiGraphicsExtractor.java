// Stand-in for Minecraft 26.1 (GuiGraphicsExtractor: records what a frame draws so tests can read it), not the real game code.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2fStack;

import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
    /** Every text drawn, in order. */
    public final List<String> texts = new ArrayList<>();
    /** Rectangles as {x1, y1, x2, y2, color} (fills) and {x, y, width, height, color} (outlines), untransformed. */
    public final List<int[]> fills = new ArrayList<>(), outlines = new ArrayList<>();
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    private final int width, height;

    public GuiGraphicsExtractor(int width, int height) { this.width = width; this.height = height; }
    public int guiWidth() { return width; }
    public int guiHeight() { return height; }
    public Matrix3x2fStack pose() { return pose; }

    public void fill(int x1, int y1, int x2, int y2, int color) { fills.add(new int[] { x1, y1, x2, y2, color }); }
    public void outline(int x, int y, int width, int height, int color) { outlines.add(new int[] { x, y, width, height, color }); }
    public void text(Font font, String text, int x, int y, int color) { text(font, text, x, y, color, true); }
    public void text(Font font, String text, int x, int y, int color, boolean shadow) { texts.add(text); }
    public void text(Font font, Component text, int x, int y, int color) { text(font, text.getString(), x, y, color, true); }
    public void text(Font font, Component text, int x, int y, int color, boolean shadow) { text(font, text.getString(), x, y, color, shadow); }
    public void centeredText(Font font, String text, int x, int y, int color) { text(font, text, x - font.width(text) / 2, y, color); }
    public void centeredText(Font font, Component text, int x, int y, int color) { centeredText(font, text.getString(), x, y, color); }
}
