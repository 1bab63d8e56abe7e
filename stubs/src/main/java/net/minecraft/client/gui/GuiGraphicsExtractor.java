// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.client.gui;
import net.minecraft.client.*;
import org.joml.*;
public class GuiGraphicsExtractor {
    public final java.util.List<String> texts = new java.util.ArrayList<>();
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    public int guiWidth() { return Minecraft.getInstance().guiWidth; }
    public int guiHeight() { return Minecraft.getInstance().guiHeight; }
    public Matrix3x2fStack pose() { return pose; }
    /**
     * Draws nothing; the text calls below only record the string in texts.
     */
    public void fill(int x1, int y1, int x2, int y2, int color) {}
    public void outline(int x, int y, int w, int h, int color) {}
    public void text(Font f, String t, int x, int y, int color) { texts.add(t); }
    public void text(Font f, net.minecraft.network.chat.Component t, int x, int y, int color, boolean s) { texts.add(t.getString()); }
    public void centeredText(Font f, String t, int x, int y, int color) { texts.add(t); }
}
