// Stand-in for Fabric API, not the real library code.
package net.fabricmc.fabric.api.networking.v1;
import net.fabricmc.fabric.api.event.*;
import net.minecraft.server.*;
import net.minecraft.server.network.*;
/**
 * Fabric also has an INIT event, absent in this stub.
 */
public interface ServerPlayConnectionEvents {
    Event<Join> JOIN = new Event<>(Join.class);
    Event<Disconnect> DISCONNECT = new Event<>(Disconnect.class);
    interface Join { void onPlayReady(ServerGamePacketListenerImpl h, ServerPlayNetworking.PacketSender s, MinecraftServer m); }
    interface Disconnect { void onPlayDisconnect(ServerGamePacketListenerImpl h, MinecraftServer m); }
}
