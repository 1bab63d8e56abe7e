// Stand-in for Fabric API, not the real library code.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.chunk.LevelChunk;

public interface ServerChunkEvents {
    Event<Load> CHUNK_LOAD = new Event<>(Load.class);
    Event<Unload> CHUNK_UNLOAD = new Event<>(Unload.class);
    interface Load { void onChunkLoad(ServerLevel level, LevelChunk chunk, boolean generated); }
    interface Unload { void onChunkUnload(ServerLevel level, LevelChunk chunk); }
}
