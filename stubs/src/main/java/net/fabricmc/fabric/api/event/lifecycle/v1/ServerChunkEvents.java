// Stand-in for Fabric API, not the real library code.
package net.fabricmc.fabric.api.event.lifecycle.v1;
import net.fabricmc.fabric.api.event.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.chunk.*;
public interface ServerChunkEvents {
    Event<Load> CHUNK_LOAD = new Event<>(Load.class);
    Event<Unload> CHUNK_UNLOAD = new Event<>(Unload.class);
    interface Load { void onChunkLoad(ServerLevel l, LevelChunk c, boolean g); }
    interface Unload { void onChunkUnload(ServerLevel l, LevelChunk c); }
}
