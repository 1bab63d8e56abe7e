// Stand-in for Fabric API (PacketSender), not the real library code.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

@FunctionalInterface
public interface PacketSender { void sendPacket(CustomPacketPayload payload); }
