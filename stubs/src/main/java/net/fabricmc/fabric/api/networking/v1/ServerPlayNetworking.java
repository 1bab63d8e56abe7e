// Stand-in for Fabric API, not the real library code.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public interface ServerPlayNetworking {
    interface PacketSender { void sendPacket(CustomPacketPayload payload); }
    interface PlayPayloadHandler<T extends CustomPacketPayload> { void receive(T payload, Context context); }
    record Context(ServerPlayer player) {}
    static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) { return PayloadTypeRegistry.serverboundPlay().receivers.putIfAbsent(type, handler) == null; }
    static boolean canSend(ServerPlayer player, CustomPacketPayload.Type<?> type) { return PayloadTypeRegistry.clientboundPlay().has(type); }
    static PacketSender getSender(ServerPlayer player) { return payload -> send(player, payload); }
    static void send(ServerPlayer player, CustomPacketPayload payload) {
        var client = Minecraft.getInstance();
        PayloadTypeRegistry.clientboundPlay().deliver(payload, (ClientPlayNetworking.PlayPayloadHandler<CustomPacketPayload> handler, CustomPacketPayload copy) -> {
            if (player == client.serverPlayer()) handler.receive(copy, new ClientPlayNetworking.Context(client.player));
        });
    }
}
