// Stand-in for Minecraft 26.1 (Level), not the real game code.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.gamerules.*;
import net.minecraft.world.phys.*;

/**
 * Keeps blocks in per-column maps created on first access over flat terrain from base, with
 * heights -64 to 319 in every dimension and no neighbour updates from setBlock. Minecraft gives
 * each dimension its own height range and generated terrain.
 */
public class Level implements BlockGetter{
    public static final ResourceKey<Level>OVERWORLD=key("overworld"),NETHER=key("the_nether"),END=key("the_end");
    static ResourceKey<Level>key(String p){return ResourceKey.create(net.minecraft.core.registries.Registries.DIMENSION,Identifier.withDefaultNamespace(p));}
    RandomSource random=RandomSource.create();
    ResourceKey<Level>dimension;
    boolean client;
    Map<ChunkPos,LevelChunk>chunks=new HashMap<>();
    protected List<Entity>entities=new ArrayList<>();
    protected Level(ResourceKey<Level>d,boolean client){dimension=d;this.client=client;}
    public ResourceKey<Level>dimension(){return dimension;}
    public boolean isClientSide(){return client;}
    /**
     * Always null here, whereas a server-side Minecraft level returns its server.
     */
    public net.minecraft.server.MinecraftServer getServer(){return null;}
    public RegistryAccess registryAccess(){return RegistryAccess.STANDIN;}
    public RandomSource getRandom(){return random;}
    /**
     * The world border here and the game rules below are built fresh on each call, so changes to
     * them never persist, unlike Minecraft's stored instances.
     */
    public WorldBorder getWorldBorder(){return new WorldBorder();}
    public GameRules getGameRules(){return new GameRules();}
    public DamageSources damageSources(){return new DamageSources(registryAccess());}
    public int getMinY(){return-64;}
    public int getMaxY(){return 319;}
    public boolean isOutsideBuildHeight(BlockPos p){return p.getY()<-64||p.getY()>319;}
    BlockState base(int y){return(y==-64?Blocks.BEDROCK:y>-61?Blocks.AIR:dimension==NETHER?Blocks.NETHERRACK:dimension==END?Blocks.END_STONE:y<-61?Blocks.DIRT:Blocks.GRASS_BLOCK).defaultBlockState();}
    public boolean hasChunkAt(BlockPos p){return chunks.containsKey(new ChunkPos(p.getX()>>4,p.getZ()>>4));}
    public LevelChunk getChunk(BlockPos p){return getChunk(p.getX()>>4,p.getZ()>>4);}
    public LevelChunk getChunk(int x,int z){
        var pos=new ChunkPos(x,z);var c=chunks.get(pos);
        if(c==null){chunks.put(pos,c=new LevelChunk(this));if(this instanceof ServerLevel s)net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents.CHUNK_LOAD.invoker().onChunkLoad(s,c,true);}
        return c;
    }
    public BlockState getBlockState(BlockPos p){return isOutsideBuildHeight(p)?Blocks.AIR.defaultBlockState():getChunk(p).blocks.getOrDefault(p,base(p.getY()));}
    public BlockEntity getBlockEntity(BlockPos p){return isOutsideBuildHeight(p)?null:getChunk(p).getBlockEntities().get(p);}
    public boolean setBlock(BlockPos p,BlockState s,int flags){
        var old=getBlockState(p);
        if(isOutsideBuildHeight(p)||old==s)return false;
        var c=getChunk(p);var m=c.getBlockEntities();
        if(s==base(p.getY()))c.blocks.remove(p);else c.blocks.put(p,s);
        if(old.getBlock()!=s.getBlock()&&m.remove(p)instanceof net.minecraft.world.Container x&&old.is(Blocks.CHEST))for(int i=0;i<27;i++)Block.popResource(this,p,x.getItem(i));
        var e=s.getBlock().newBlockEntity(p,s);
        if(e!=null&&!m.containsKey(p))setBlockEntity(e);
        return true;
    }
    public void setBlockEntity(BlockEntity e){e.level=this;getChunk(e.getBlockPos()).getBlockEntities().put(e.getBlockPos(),e);}
    public boolean mayInteract(Entity e,BlockPos p){return getWorldBorder().isWithinBounds(p);}
    public boolean addFreshEntity(Entity e){return!e.isRemoved()&&!entities.contains(e)&&entities.add(e);}
    public void removeEntityStandin(Entity e){entities.remove(e);}
    public Iterable<Entity>getAllEntities(){return List.copyOf(entities);}
    public List<Entity>getEntities(Entity except,AABB b,Predicate<?super Entity>t){return getEntitiesOfClass(Entity.class,b,e->e!=except&&t.test(e));}
    public<T extends Entity>List<T>getEntitiesOfClass(Class<T>c,AABB b){return getEntitiesOfClass(c,b,e->true);}
    public<T extends Entity>List<T>getEntitiesOfClass(Class<T>c,AABB b,Predicate<?super T>t){return List.copyOf(entities).stream().filter(e->c.isInstance(e)&&!e.isRemoved()&&e.getBoundingBox().intersects(b)).map(c::cast).filter(t).toList();}
    static AABB cube(BlockPos p){return new AABB(p.getX(),p.getY(),p.getZ(),p.getX()+1,p.getY()+1,p.getZ()+1);}
    public List<AABB>getBlockCollisions(Entity e,AABB b){
        var r=new ArrayList<AABB>();
        for(var p:BlockPos.betweenClosed(BlockPos.containing(b.minX,b.minY,b.minZ),BlockPos.containing(b.maxX,b.maxY,b.maxZ)))if(getBlockState(p).blocksMotion()&&cube(p).intersects(b))r.add(cube(p));
        return r;
    }
    public boolean noCollision(Entity e,AABB b){return getBlockCollisions(e,b).isEmpty();}
    public BlockHitResult clip(ClipContext c){
        Vec3 from=c.getFrom(),to=c.getTo();
        return BlockGetter.traverseBlocks(from,to,c,(x,p)->x.stopsAt(getBlockState(p))?cube(p).clip(from,to).map(h->new BlockHitResult(h,Direction.getApproximateNearest(h.subtract(Vec3.atCenterOf(p))),p,false)).orElse(null):null,
            x->BlockHitResult.miss(to,Direction.getApproximateNearest(from.subtract(to)),BlockPos.containing(to)));
    }
    /**
     * The interaction argument is ignored, and any call on a non-client level explodes at once.
     */
    public void explode(Entity e,DamageSource s,ExplosionDamageCalculator c,double x,double y,double z,float r,boolean fire,ExplosionInteraction i){if(!client)new Explosion((ServerLevel)this,e,s,c,new Vec3(x,y,z),r,fire).explode();}
    /**
     * Sounds and level events do nothing in this stub.
     */
    public void playSound(net.minecraft.world.entity.player.Player a,Entity b,SoundEvent c,SoundSource d,float e,float f){}
    public void levelEvent(int type,BlockPos p,int data){}
    public enum ExplosionInteraction{NONE,BLOCK,MOB,TNT}
    public static class WorldBorder{public boolean isWithinBounds(BlockPos p){return Math.max(Math.abs(p.getX()+.5),Math.abs(p.getZ()+.5))<3E7;}}
}
