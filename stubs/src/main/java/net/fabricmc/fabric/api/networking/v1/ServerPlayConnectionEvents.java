// Stand-in for Fabric API, not the real library code.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public interface ServerPlayConnectionEvents {
    Event<Join> JOIN = new Event<>(Join.class);
    Event<Disconnect> DISCONNECT = new Event<>(Disconnect.class);
    interface Join { void onPlayReady(ServerGamePacketListenerImpl handler, ServerPlayNetworking.PacketSender sender, MinecraftServer server); }
    interface Disconnect { void onPlayDisconnect(ServerGamePacketListenerImpl handler, MinecraftServer server); }
}
