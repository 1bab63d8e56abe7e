/*
 * Clientbound packet that ServerRules uses to tell a client whether the Snow Slice nerf is on.
 */
package com.example;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/**
 * Encodes as one boolean. TYPE's identifier must be registered identically on both ends for the
 * codec to be found.
 */
public record RulePayload(boolean snowNerfed) implements CustomPacketPayload { public static final Type<RulePayload> TYPE=new Type<>(Identifier.parse("uniqueenchants:rules")); public static final StreamCodec<RegistryFriendlyByteBuf,RulePayload> CODEC=new StreamCodec<>(){public RulePayload decode(RegistryFriendlyByteBuf b){return new RulePayload(b.readBoolean());}public void encode(RegistryFriendlyByteBuf b,RulePayload p){b.writeBoolean(p.snowNerfed);}}; public Type<RulePayload> type(){return TYPE;}}
