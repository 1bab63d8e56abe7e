// Stand-in for Minecraft 26.1 (custom network payload), not the real game code.
package net.minecraft.network.protocol.common.custom;

import net.minecraft.resources.Identifier;

public interface CustomPacketPayload {
	Type<? extends CustomPacketPayload> type();
	record Type<T extends CustomPacketPayload>(Identifier id) {}
}
