// Stand-in for Fabric API (ClientPlayNetworking: in-process delivery to the server player bound to the client), not the real library code.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public final class ClientPlayNetworking {
    private static final Map<Identifier, PlayPayloadHandler<?>> RECEIVERS = new ConcurrentHashMap<>();

    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.id(), handler) == null;
    }
    public static boolean canSend(CustomPacketPayload.Type<?> type) { return Minecraft.getInstance().serverPlayer() != null && PayloadTypeRegistry.serverboundPlay().has(type); }

    /** Encodes and decodes the payload, then runs the server receiver as the bound server player. */
    public static void send(CustomPacketPayload payload) {
        ServerPlayer player = Minecraft.getInstance().serverPlayer();
        if (player == null) throw new IllegalStateException("Cannot send packets when not in game!");
        ServerPlayNetworking.deliver(player, PayloadTypeRegistry.transfer(PayloadTypeRegistry.serverboundPlay(), payload));
    }

    /** Runs the client receiver when the payload is addressed to the player bound to the client. */
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void deliver(ServerPlayer to, T payload) {
        Minecraft client = Minecraft.getInstance();
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.type().id());
        if (to == client.serverPlayer() && handler != null) handler.receive(payload, new Context(client, client.player));
    }

    @FunctionalInterface public interface PlayPayloadHandler<T extends CustomPacketPayload> { void receive(T payload, Context context); }
    public record Context(Minecraft client, LocalPlayer player) {
        public PacketSender responseSender() { return ClientPlayNetworking::send; }
    }
}
