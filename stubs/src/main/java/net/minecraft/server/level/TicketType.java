// Stand-in for Minecraft 26.1 (TicketType), not the real game code.
package net.minecraft.server.level;

public record TicketType(long timeout,int flags){}
