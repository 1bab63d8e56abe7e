// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.client.gui.components;
import net.minecraft.network.chat.*;
public class Button extends AbstractWidget {
    public interface OnPress { void onPress(Button b); }
    /**
     * bounds ignores position and size, which the game applies.
     */
    public record Builder(Button build) { public Builder bounds(int x, int y, int w, int h) { return this; } }
    private final OnPress onPress;
    Button(Component m, OnPress p) { super(m); onPress = p; }
    public static Builder builder(Component m, OnPress p) { return new Builder(new Button(m, p)); }
    public void onPress() { if (active) onPress.onPress(this); }
}
