// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.client.gui.components;

public record Tooltip(net.minecraft.network.chat.Component message) {
    public static Tooltip create(net.minecraft.network.chat.Component message) { return new Tooltip(message); }
}
