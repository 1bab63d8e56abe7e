// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.client.gui.components;
import net.minecraft.network.chat.*;
public record Tooltip(Component message) {
    public static Tooltip create(Component m) { return new Tooltip(m); }
}
