// Stand-in for Fabric API (PayloadTypeRegistry: the codec of each payload type, per direction), not the real library code.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public final class PayloadTypeRegistry<B> {
    private static final PayloadTypeRegistry<RegistryFriendlyByteBuf> CLIENTBOUND = new PayloadTypeRegistry<>("clientbound"), SERVERBOUND = new PayloadTypeRegistry<>("serverbound");
    private final String side;
    private final Map<Identifier, StreamCodec<? super B, ?>> codecs = new ConcurrentHashMap<>();

    private PayloadTypeRegistry(String side) { this.side = side; }
    public static PayloadTypeRegistry<RegistryFriendlyByteBuf> clientboundPlay() { return CLIENTBOUND; }
    public static PayloadTypeRegistry<RegistryFriendlyByteBuf> serverboundPlay() { return SERVERBOUND; }

    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super B, T> codec) {
        if (codecs.putIfAbsent(type.id(), codec) != null) throw new IllegalArgumentException("Packet type " + type.id() + " is already registered (" + side + ")");
    }
    public boolean has(CustomPacketPayload.Type<?> type) { return codecs.containsKey(type.id()); }

    /** The payload as the other side reads it: encoded into a buffer with its codec and decoded again. */
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> T transfer(PayloadTypeRegistry<RegistryFriendlyByteBuf> registry, T payload) {
        StreamCodec<? super RegistryFriendlyByteBuf, T> codec = (StreamCodec<? super RegistryFriendlyByteBuf, T>) registry.codecs.get(payload.type().id());
        if (codec == null) throw new IllegalArgumentException("Payload " + payload.type().id() + " is not registered " + registry.side);
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(RegistryAccess.STANDIN);
        codec.encode(buffer, payload);
        return codec.decode(buffer);
    }
}
