// Stand-in for Minecraft 26.1 (ServerGamePacketListenerImpl), not the real game code.
package net.minecraft.server.network;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
public class ServerGamePacketListenerImpl {
    public final ServerPlayer player;
    public Component disconnectReason;
    public ServerGamePacketListenerImpl(net.minecraft.server.MinecraftServer s, ServerPlayer p) { player = p; p.connection = this; }
    public ServerPlayer getPlayer() { return player; }
    /**
     * Reason arrives as a system message, not a disconnect packet.
     */
    public void disconnect(Component r) { if (disconnectReason == null) { player.sendSystemMessage(disconnectReason = r); player.getServer().getPlayerList().remove(player); } }
}
