// Stand-in for Minecraft 26.1 (ServerLevel: a server dimension that ticks its entities), not the real game code.
package net.minecraft.server.level;

import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.LevelChunk;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource = new ServerChunkCache(this);

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
        for (int x = -8; x <= 8; x++) for (int z = -8; z <= 8; z++) getChunk(x, z);
    }
    @Override public MinecraftServer getServer() { return server; }
    @Override public ServerLevel getLevel() { return this; }
    public ServerChunkCache getChunkSource() { return chunkSource; }
    @Override protected void onChunkLoaded(LevelChunk chunk) { ServerChunkEvents.CHUNK_LOAD.invoker().onChunkLoad(this, chunk, true); }
    public void addNewPlayer(ServerPlayer player) { addFreshEntity(player); }
    public void removePlayerImmediately(ServerPlayer player) { removeEntityStandin(player); }
    public void tick() {
        gameTime++;
        for (Entity entity : List.copyOf(entities)) if (!entity.isRemoved() && entity.level() == this) entity.tick();
        entities.removeIf(Entity::isRemoved);
    }
    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return 0; }
    @Override public String toString() { return "ServerLevel[" + dimension().identifier() + "]"; }
}
