// Stand-in for Fabric API (ServerPlayNetworking: in-process delivery to the client bound to Minecraft.getInstance()), not the real library code.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {
    private static final Map<Identifier, PlayPayloadHandler<?>> RECEIVERS = new ConcurrentHashMap<>();

    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.id(), handler) == null;
    }
    public static boolean canSend(ServerPlayer player, CustomPacketPayload.Type<?> type) { return PayloadTypeRegistry.clientboundPlay().has(type); }
    public static PacketSender getSender(ServerPlayer player) { return payload -> send(player, payload); }

    /** Encodes and decodes the payload; the client's receiver gets it when the player is the one bound to the client. */
    public static void send(ServerPlayer player, CustomPacketPayload payload) {
        CustomPacketPayload received = PayloadTypeRegistry.transfer(PayloadTypeRegistry.clientboundPlay(), payload);
        ClientPlayNetworking.deliver(player, received);
    }

    /** Runs the server receiver for a payload that the bound client sent. */
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void deliver(ServerPlayer player, T payload) {
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.type().id());
        if (handler != null) handler.receive(payload, new Context(player));
    }

    @FunctionalInterface public interface PlayPayloadHandler<T extends CustomPacketPayload> { void receive(T payload, Context context); }
    public record Context(ServerPlayer player) {
        public MinecraftServer server() { return player.level().getServer(); }
        public PacketSender responseSender() { return getSender(player); }
    }
}
