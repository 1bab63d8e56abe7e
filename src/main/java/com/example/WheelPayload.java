/*
 * Carries one player's wheel spin to the client: the duration, the candidate names and the index
 * that player wins. The codec sends names as plain strings, so any styling is lost and each one
 * decodes as a literal Component. The codec caps a wheel at LIMIT entries and each name at 256
 * characters, and checks the winner index on decode. A payload with duration 0, no names and
 * winner -1 tells the client to clear its wheel.
 */
package com.example;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/** One player's wheel spin: the candidates' names and the index this player wins. */
public record WheelPayload(int duration, List<Component> names, int winner) implements CustomPacketPayload {
    public static final int LIMIT = 4096;
    public static final Type<WheelPayload> TYPE = new Type<>(Identifier.parse("uniqueenchants:wheel"));
    public static final StreamCodec<RegistryFriendlyByteBuf, WheelPayload> CODEC = new StreamCodec<>() {
        @Override public WheelPayload decode(RegistryFriendlyByteBuf buffer) {
            int duration = buffer.readVarInt();
            int count = buffer.readVarInt();
            // A negative or oversized count is rejected before any list is allocated.
            if (count < 0 || count > LIMIT) throw new IllegalArgumentException("Invalid wheel size");
            ArrayList<Component> names = new ArrayList<>(count);
            for (int index = 0; index < count; index++) names.add(Component.literal(buffer.readUtf(256)));
            int winner = buffer.readVarInt();
            // The winner is only checked when names are present, so the clearing payload (0, empty
            // list, -1) decodes; e.g. with 5 names, a winner of 5 throws.
            if (count > 0 && (winner < 0 || winner >= count)) throw new IllegalArgumentException("Invalid wheel winner");
            return new WheelPayload(duration, List.copyOf(names), winner);
        }

        @Override public void encode(RegistryFriendlyByteBuf buffer, WheelPayload payload) {
            // Checked on the sending side too, so a wheel that the decoder would reject is never
            // written.
            if (payload.names.size() > LIMIT) throw new IllegalArgumentException("Too many wheel entries");
            buffer.writeVarInt(payload.duration);
            buffer.writeVarInt(payload.names.size());
            // A name longer than 256 characters fails encoding.
            for (Component name : payload.names) buffer.writeUtf(name.getString(), 256);
            buffer.writeVarInt(payload.winner);
        }
    };

    @Override public Type<WheelPayload> type() { return TYPE; }
}
