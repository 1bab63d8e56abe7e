// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    public interface OnPress { void onPress(Button button); }
    public record Builder(Button build) { public Builder bounds(int x, int y, int width, int height) { return this; } }
    private final OnPress onPress;

    Button(Component message, OnPress onPress) { super(message); this.onPress = onPress; }
    public static Builder builder(Component message, OnPress onPress) { return new Builder(new Button(message, onPress)); }
    public void onPress() { if (active) onPress.onPress(this); }
}
