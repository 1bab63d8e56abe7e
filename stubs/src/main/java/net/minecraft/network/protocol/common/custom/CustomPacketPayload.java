// Stand-in for Minecraft 26.1 (payload), not the real game code.
package net.minecraft.network.protocol.common.custom;
public interface CustomPacketPayload{
	Type<? extends CustomPacketPayload> type();
	record Type<T extends CustomPacketPayload>(net.minecraft.resources.Identifier id){}
}
