/*
 * Declares an empty custom payload, identified only by its type id, that a client sends to signal
 * an orbital strike.
 */
package com.example;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record OrbitalPayload() implements CustomPacketPayload {
    public static final Type<OrbitalPayload> TYPE = new Type<>(Identifier.parse("uniqueenchants:orbital"));
    /**
     * A unit codec writes no bytes and always decodes to the same instance.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, OrbitalPayload> CODEC = StreamCodec.unit(new OrbitalPayload());
    @Override public Type<OrbitalPayload> type() { return TYPE; }
}
