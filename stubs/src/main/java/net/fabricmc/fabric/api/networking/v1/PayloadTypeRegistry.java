// Stand-in for Fabric API, not the real library code.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class PayloadTypeRegistry<B> {
    private static final PayloadTypeRegistry<RegistryFriendlyByteBuf> CLIENTBOUND = new PayloadTypeRegistry<>(), SERVERBOUND = new PayloadTypeRegistry<>();
    private final Map<Object, StreamCodec<? super B, ?>> codecs = new HashMap<>();
    public final Map<Object, Object> receivers = new HashMap<>();

    public static PayloadTypeRegistry<RegistryFriendlyByteBuf> clientboundPlay() { return CLIENTBOUND; }
    public static PayloadTypeRegistry<RegistryFriendlyByteBuf> serverboundPlay() { return SERVERBOUND; }
    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super B, T> codec) { codecs.put(type, codec); }
    public boolean has(CustomPacketPayload.Type<?> type) { return codecs.containsKey(type); }
    public <T extends CustomPacketPayload, H> void deliver(T payload, java.util.function.BiConsumer<H, T> receive) {
        var codec = (StreamCodec<RegistryFriendlyByteBuf, T>) codecs.get(payload.type());
        var buffer = new RegistryFriendlyByteBuf(net.minecraft.core.RegistryAccess.STANDIN);
        codec.encode(buffer, payload);
        T copy = codec.decode(buffer);
        if (receivers.get(payload.type()) != null) receive.accept((H) receivers.get(payload.type()), copy);
    }
}
