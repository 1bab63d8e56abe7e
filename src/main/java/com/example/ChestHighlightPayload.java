/*
 * Carries one search result from server to client: the dimension id, the enchantment name and the
 * matching block positions. The codec writes the two strings with a 256-character limit, then a
 * varint count, then the positions. Both encode and decode reject lists larger than LIMIT.
 */
package com.example;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/** Enchantment search results sent to a client for one dimension. */
public record ChestHighlightPayload(String dimension, String name, List<BlockPos> positions) implements CustomPacketPayload {
    /**
     * The server stops collecting positions at this count, so a result from its search never
     * exceeds it when encoded.
     */
    public static final int LIMIT = 32_768;
    public static final Type<ChestHighlightPayload> TYPE =
            new Type<>(Identifier.parse("uniqueenchants:chest_highlight"));
    public static final StreamCodec<RegistryFriendlyByteBuf, ChestHighlightPayload> CODEC =
            new StreamCodec<>() {
                @Override public ChestHighlightPayload decode(RegistryFriendlyByteBuf buffer) {
                    String dimension = buffer.readUtf(256);
                    String name = buffer.readUtf(256);
                    int count = buffer.readVarInt();
                    // Rejects a negative or oversized count before the list is allocated with that
                    // capacity.
                    if (count < 0 || count > LIMIT) throw new IllegalArgumentException("Invalid chest highlight size");
                    ArrayList<BlockPos> positions = new ArrayList<>(count);
                    for (int index = 0; index < count; index++) positions.add(buffer.readBlockPos());
                    // The decoded list is copied into an unmodifiable list.
                    return new ChestHighlightPayload(dimension, name, List.copyOf(positions));
                }

                @Override public void encode(RegistryFriendlyByteBuf buffer, ChestHighlightPayload payload) {
                    // Fails before anything is written, so a buffer never receives a partial
                    // payload.
                    if (payload.positions.size() > LIMIT) throw new IllegalArgumentException("Too many highlights");
                    buffer.writeUtf(payload.dimension, 256);
                    buffer.writeUtf(payload.name, 256);
                    buffer.writeVarInt(payload.positions.size());
                    for (BlockPos pos : payload.positions) buffer.writeBlockPos(pos);
                }
            };

    @Override public Type<ChestHighlightPayload> type() { return TYPE; }
}
