// Stand-in for Minecraft 26.1 (ClientPacketListener: the client's connection while in a world), not the real game code.
package net.minecraft.client.multiplayer;

public class ClientPacketListener {}
