// Stand-in for Minecraft 26.1 (EditBox: a one-line text field; typing goes through insertText), not the real game code.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private Component hint;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) { super(x, y, width, height, message); }
    public void setMaxLength(int maxLength) { this.maxLength = maxLength; if (value.length() > maxLength) setValue(value); }
    public void setHint(Component hint) { this.hint = hint; }
    public Component getHint() { return hint; }
    public void setResponder(Consumer<String> responder) { this.responder = responder; }
    public String getValue() { return value; }
    /** Sets the text (cut to the maximum length); the responder hears about a change. */
    public void setValue(String text) {
        String next = text.length() > maxLength ? text.substring(0, maxLength) : text;
        if (next.equals(value)) return;
        value = next;
        if (responder != null) responder.accept(value);
    }
    public void insertText(String text) { setValue(value + text); }
    /** Backspace (259) deletes the last character; other keys are not handled here. */
    @Override public boolean keyPressed(KeyEvent event) {
        if (!isFocused() || !active) return false;
        if (event.key() == 259) { if (!value.isEmpty()) setValue(value.substring(0, value.length() - 1)); return true; }
        return false;
    }
}
