// Stand-in for Minecraft 26.1 (ServerChunkCache: tickets load the chunks around a position), not the real game code.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.world.level.ChunkPos;

public class ServerChunkCache {
    public record Ticket(TicketType type, ChunkPos pos, int radius) {}
    private final ServerLevel level;
    public final List<Ticket> tickets = new ArrayList<>();
    public ServerChunkCache(ServerLevel level) { this.level = level; }
    public void addTicketWithRadius(TicketType type, ChunkPos pos, int radius) {
        tickets.add(new Ticket(type, pos, radius));
        for (int dx = -radius; dx <= radius; dx++) for (int dz = -radius; dz <= radius; dz++) level.getChunk(pos.x() + dx, pos.z() + dz);
    }
}
