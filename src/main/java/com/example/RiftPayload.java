/*
 * An empty network payload for rift strike: its codec sends no data and decodes to one shared
 * instance, so the packet's arrival is the only signal it carries.
 */
package com.example;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record RiftPayload() implements CustomPacketPayload {
    public static final Type<RiftPayload> TYPE = new Type<>(Identifier.parse("uniqueenchants:rift_strike"));
    public static final StreamCodec<RegistryFriendlyByteBuf, RiftPayload> CODEC = StreamCodec.unit(new RiftPayload());
    @Override public Type<RiftPayload> type() { return TYPE; }
}
