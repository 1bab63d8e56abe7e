// Stand-in for Fabric API, not the real library code.
package net.fabricmc.fabric.api.networking.v1;
import net.fabricmc.fabric.api.client.networking.v1.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.level.*;
public interface ServerPlayNetworking {
    interface PacketSender { void sendPacket(CustomPacketPayload p); }
    interface PlayPayloadHandler<T extends CustomPacketPayload> { void receive(T p, Context c); }
    record Context(ServerPlayer player) {}
    static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> t, PlayPayloadHandler<T> h) { return PayloadTypeRegistry.serverboundPlay().receivers.putIfAbsent(t, h) == null; }
    /**
     * The player argument is ignored; Fabric API asks whether that player's client declared the
     * channel.
     */
    static boolean canSend(ServerPlayer p, CustomPacketPayload.Type<?> t) { return PayloadTypeRegistry.clientboundPlay().has(t); }
    static PacketSender getSender(ServerPlayer p) { return x -> send(p, x); }
    static void send(ServerPlayer p, CustomPacketPayload x) {
        var mc = net.minecraft.client.Minecraft.getInstance();
        PayloadTypeRegistry.clientboundPlay().<ClientPlayNetworking.PlayPayloadHandler<CustomPacketPayload>>deliver(x, (h, c) -> { if (p == mc.serverPlayer()) h.receive(c, new ClientPlayNetworking.Context(mc.player)); });
    }
}
