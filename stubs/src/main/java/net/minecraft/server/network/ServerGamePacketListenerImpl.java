// Stand-in for Minecraft 26.1 (ServerGamePacketListenerImpl: a player's connection, recording the disconnect reason), not the real game code.
package net.minecraft.server.network;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    public ServerPlayer player;
    private final MinecraftServer server;
    public Component disconnectReason;

    public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player) { this.server = server; this.player = player; player.connection = this; }
    public ServerPlayer getPlayer() { return player; }
    public boolean isConnected() { return disconnectReason == null; }
    public void disconnect(Component reason) {
        if (disconnectReason != null) return;
        disconnectReason = reason;
        player.sendSystemMessage(reason);
        server.getPlayerList().remove(player);
    }
}
