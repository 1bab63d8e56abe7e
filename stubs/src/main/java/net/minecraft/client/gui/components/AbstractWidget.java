// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.client.gui.components;
import net.minecraft.network.chat.*;
public abstract class AbstractWidget {
    public boolean active = true, focused;
    public Component message;
    AbstractWidget(Component m) { message = m; }
    public void setMessage(Component m) { message = m; }
    /**
     * The tooltip is ignored.
     */
    public void setTooltip(Tooltip t) {}
    public boolean isFocused() { return focused; }
    public boolean keyPressed(net.minecraft.client.input.KeyEvent e) { return false; }
}
