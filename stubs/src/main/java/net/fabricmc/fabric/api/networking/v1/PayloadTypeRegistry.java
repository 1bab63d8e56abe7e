// Stand-in for Fabric API, not the real library code.
package net.fabricmc.fabric.api.networking.v1;
import java.util.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
public final class PayloadTypeRegistry<B> {
    private static final PayloadTypeRegistry<RegistryFriendlyByteBuf> CLIENTBOUND = new PayloadTypeRegistry<>(), SERVERBOUND = new PayloadTypeRegistry<>();
    private final Map<Object, StreamCodec> codecs = new HashMap<>();
    public final Map<Object, Object> receivers = new HashMap<>();
    public static PayloadTypeRegistry<RegistryFriendlyByteBuf> clientboundPlay() { return CLIENTBOUND; }
    public static PayloadTypeRegistry<RegistryFriendlyByteBuf> serverboundPlay() { return SERVERBOUND; }
    /**
     * Overwrites an earlier codec for the same type, where Fabric API throws on a duplicate
     * registration.
     */
    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> t, StreamCodec<? super B, T> c) { codecs.put(t, c); }
    public boolean has(CustomPacketPayload.Type<?> t) { return codecs.containsKey(t); }
    public <H> void deliver(CustomPacketPayload p, java.util.function.BiConsumer<H, CustomPacketPayload> r) {
        var c = codecs.get(p.type());
        var buf = new RegistryFriendlyByteBuf(net.minecraft.core.RegistryAccess.STANDIN);
        c.encode(buf, p);
        var copy = (CustomPacketPayload) c.decode(buf);
        var h = (H) receivers.get(p.type());
        if (h != null) r.accept(h, copy);
    }
}
