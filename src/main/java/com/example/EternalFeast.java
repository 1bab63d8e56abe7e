/*
 * Reads and sets a per-player feast flag through the FeastPlayer interface and tells the client
 * about it with a one-boolean custom payload. unlock chooses its message from the old state, sets
 * the flag, and then syncs.
 */
package com.example;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/** Eating an Eternal Feast golden apple unlocks lasting satiety: food stays full and eating is always allowed. */
public final class EternalFeast {
    /**
     * The payload that carries the player's current feast flag to the client.
     */
    public record State(boolean enabled) implements CustomPacketPayload {
        public static final Type<State> TYPE = new Type<>(Identifier.parse("uniqueenchants:eternal_feast"));
        /**
         * Encoded as a single boolean.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, State> CODEC = new StreamCodec<>() {
            @Override public State decode(RegistryFriendlyByteBuf b) { return new State(b.readBoolean()); }
            @Override public void encode(RegistryFriendlyByteBuf b, State p) { b.writeBoolean(p.enabled); }
        };
        @Override public Type<State> type() { return TYPE; }
    }

    /**
     * The player object must implement RareEnchantments.FeastPlayer, or the cast throws
     * ClassCastException.
     */
    public static boolean active(Player player) { return ((RareEnchantments.FeastPlayer) player).uniqueenchants$feast(); }

    public static void unlock(ServerPlayer player) {
        // The message is chosen before the flag is set, so a repeated unlock reports that the
        // feast is already owned.
        player.sendSystemMessage(Component.literal(active(player) ? "The Eternal Feast is already yours."
                : "Eternal Feast unlocked: you will never go hungry again."));
        ((RareEnchantments.FeastPlayer) player).uniqueenchants$feast(true);
        sync(player);
    }

    public static void sync(ServerPlayer player) {
        // A client that has not registered this payload type gets nothing.
        if (ServerPlayNetworking.canSend(player, State.TYPE)) ServerPlayNetworking.send(player, new State(active(player)));
    }
}
