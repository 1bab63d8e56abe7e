// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.client.gui.components;
import java.util.function.*;
import net.minecraft.network.chat.*;
public class EditBox extends AbstractWidget {
    private String value = "";
    private int max = 32;
    private Consumer<String> responder = t -> {};
    /**
     * Font, position and size are ignored.
     */
    public EditBox(net.minecraft.client.gui.Font f, int x, int y, int w, int h, Component m) { super(m); }
    public void setMaxLength(int n) { max = n; }
    /**
     * The hint is ignored.
     */
    public void setHint(Component h) {}
    public void setResponder(Consumer<String> r) { responder = r; }
    public void setValue(String t) { t = t.substring(0, Math.min(t.length(), max)); if (!t.equals(value)) responder.accept(value = t); }
    public boolean keyPressed(net.minecraft.client.input.KeyEvent e) { boolean b = focused && e.key() == 259; if (b && !value.isEmpty()) setValue(value.substring(0, value.length() - 1)); return b; }
}
