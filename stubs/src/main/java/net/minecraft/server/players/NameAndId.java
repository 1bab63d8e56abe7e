// Stand-in for Minecraft 26.1 (NameAndId), not the real game code.
package net.minecraft.server.players;

public record NameAndId(java.util.UUID id,String name){}
