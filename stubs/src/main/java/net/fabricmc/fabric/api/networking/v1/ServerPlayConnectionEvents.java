// Stand-in for Fabric API (ServerPlayConnectionEvents), not the real library code.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public final class ServerPlayConnectionEvents {
    public static final Event<Join> JOIN = Event.create(l -> (h, s, m) -> l.forEach(x -> x.onPlayReady(h, s, m)));
    public static final Event<Disconnect> DISCONNECT = Event.create(l -> (h, m) -> l.forEach(x -> x.onPlayDisconnect(h, m)));
    @FunctionalInterface public interface Join { void onPlayReady(ServerGamePacketListenerImpl handler, PacketSender sender, MinecraftServer server); }
    @FunctionalInterface public interface Disconnect { void onPlayDisconnect(ServerGamePacketListenerImpl handler, MinecraftServer server); }
}
