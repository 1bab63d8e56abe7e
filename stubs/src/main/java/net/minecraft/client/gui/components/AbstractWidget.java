// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    public boolean active = true, focused;
    public Component message;
    public Tooltip tooltip;

    protected AbstractWidget(Component message) { this.message = message; }
    public void setMessage(Component message) { this.message = message; }
    public void setTooltip(Tooltip tooltip) { this.tooltip = tooltip; }
    public boolean isFocused() { return focused; }
    public boolean keyPressed(net.minecraft.client.input.KeyEvent event) { return false; }
}
