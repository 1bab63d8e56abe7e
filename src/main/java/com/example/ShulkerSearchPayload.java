/*
 * Carries an integer menu value and a search string of at most 80 characters.
 */
package com.example;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/**
 * The menu is written as a VarInt. Both read and write cap the query at 80 characters, so a longer
 * string fails to encode or decode rather than being cut short.
 */
public record ShulkerSearchPayload(int menu,String query) implements CustomPacketPayload { public static final Type<ShulkerSearchPayload> TYPE=new Type<>(Identifier.parse("uniqueenchants:shulker_search")); public static final StreamCodec<RegistryFriendlyByteBuf,ShulkerSearchPayload> CODEC=new StreamCodec<>(){@Override public ShulkerSearchPayload decode(RegistryFriendlyByteBuf b){return new ShulkerSearchPayload(b.readVarInt(),b.readUtf(80));}@Override public void encode(RegistryFriendlyByteBuf b,ShulkerSearchPayload p){b.writeVarInt(p.menu);b.writeUtf(p.query,80);}}; public Type<ShulkerSearchPayload> type(){return TYPE;}}
