// Stand-in for Fabric API, not the real library code.
package net.fabricmc.fabric.api.client.networking.v1;
import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.client.*;
import net.minecraft.network.protocol.common.custom.*;
/**
 * Delivers in the same process, handing the codec round-tripped payload straight to the server
 * handler, where Fabric API sends it over the connection.
 */
public interface ClientPlayNetworking {
    interface PlayPayloadHandler<T extends CustomPacketPayload> { void receive(T p, Context c); }
    record Context(net.minecraft.client.player.LocalPlayer player) {}
    static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> t, PlayPayloadHandler<T> h) { return PayloadTypeRegistry.clientboundPlay().receivers.putIfAbsent(t, h) == null; }
    static boolean canSend(CustomPacketPayload.Type<?> t) { return Minecraft.getInstance().serverPlayer() != null && PayloadTypeRegistry.serverboundPlay().has(t); }
    static void send(CustomPacketPayload x) { var p = Minecraft.getInstance().serverPlayer(); PayloadTypeRegistry.serverboundPlay().<ServerPlayNetworking.PlayPayloadHandler<CustomPacketPayload>>deliver(x, (h, c) -> h.receive(c, new ServerPlayNetworking.Context(p))); }
}
