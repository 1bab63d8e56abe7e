// Stand-in for Minecraft 26.1 (ServerLevel), not the real game code.
package net.minecraft.server.level;

import net.minecraft.server.*;
import net.minecraft.world.level.*;

public class ServerLevel extends Level implements ServerLevelAccessor{
    MinecraftServer server;
    public ServerLevel(MinecraftServer s,net.minecraft.resources.ResourceKey<Level>dimension){super(dimension,false);server=s;addTicketWithRadius(null,new ChunkPos(0,0),8);}
    public MinecraftServer getServer(){return server;}
    public ServerLevel getLevel(){return this;}
    public ServerLevel getChunkSource(){return this;}
    public void addNewPlayer(ServerPlayer p){addFreshEntity(p);}
    public void removePlayerImmediately(ServerPlayer p){removeEntityStandin(p);}
    public void tick(){for(var e:java.util.List.copyOf(entities))if(!e.isRemoved()&&e.level()==this)e.tick();entities.removeIf(net.minecraft.world.entity.Entity::isRemoved);}
    /**
     * Sends nothing and returns 0, while the game returns how many players received the particles.
     */
    public int sendParticles(net.minecraft.core.particles.ParticleOptions o,double x,double y,double z,int n,double a,double b,double c,double d){return 0;}
    public void addTicketWithRadius(TicketType t,ChunkPos p,int r){for(int x=-r;x<=r;x++)for(int z=-r;z<=r;z++)getChunk(p.x()+x,p.z()+z);}
}
