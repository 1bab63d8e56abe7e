// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private Consumer<String> responder = text -> {};

    public EditBox(net.minecraft.client.gui.Font font, int x, int y, int width, int height, Component message) { super(message); }
    public void setMaxLength(int maxLength) { this.maxLength = maxLength; }
    public void setHint(Component hint) {}
    public void setResponder(Consumer<String> responder) { this.responder = responder; }
    public String getValue() { return value; }
    public void setValue(String text) { text = text.substring(0, Math.min(text.length(), maxLength)); if (!text.equals(value)) responder.accept(value = text); }
    public boolean keyPressed(net.minecraft.client.input.KeyEvent event) {
        if (focused && event.key() == 259 && !value.isEmpty()) setValue(value.substring(0, value.length() - 1));
        return focused && event.key() == 259;
    }
}
