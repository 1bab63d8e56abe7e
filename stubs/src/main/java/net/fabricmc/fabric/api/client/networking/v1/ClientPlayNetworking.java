// Stand-in for Fabric API, not the real library code.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public interface ClientPlayNetworking {
    interface PlayPayloadHandler<T extends CustomPacketPayload> { void receive(T payload, Context context); }
    record Context(net.minecraft.client.player.LocalPlayer player) {}
    static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) { return PayloadTypeRegistry.clientboundPlay().receivers.putIfAbsent(type, handler) == null; }
    static boolean canSend(CustomPacketPayload.Type<?> type) { return Minecraft.getInstance().serverPlayer() != null && PayloadTypeRegistry.serverboundPlay().has(type); }
    static void send(CustomPacketPayload payload) {
        var player = Minecraft.getInstance().serverPlayer();
        PayloadTypeRegistry.serverboundPlay().deliver(payload, (ServerPlayNetworking.PlayPayloadHandler<CustomPacketPayload> handler, CustomPacketPayload copy) -> handler.receive(copy, new ServerPlayNetworking.Context(player)));
    }
}
