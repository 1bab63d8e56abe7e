// Stand-in for Fabric API (ServerChunkEvents), not the real library code.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.chunk.LevelChunk;

public final class ServerChunkEvents {
    public static final Event<Load> CHUNK_LOAD = Event.create(l -> (w, c, g) -> l.forEach(x -> x.onChunkLoad(w, c, g)));
    public static final Event<Unload> CHUNK_UNLOAD = Event.create(l -> (w, c) -> l.forEach(x -> x.onChunkUnload(w, c)));
    @FunctionalInterface public interface Load { void onChunkLoad(ServerLevel level, LevelChunk chunk, boolean generated); }
    @FunctionalInterface public interface Unload { void onChunkUnload(ServerLevel level, LevelChunk chunk); }
}
