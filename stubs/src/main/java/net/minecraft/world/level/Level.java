// Stand-in for Minecraft 26.1 (Level: chunk maps of changed blocks over a flat base, block entities, an entity list), not the real game code.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.phys.*;

public class Level implements BlockGetter, LevelHeightAccessor {
    public static final ResourceKey<Level> OVERWORLD = key("overworld"), NETHER = key("the_nether"), END = key("the_end");
    private static ResourceKey<Level> key(String path) { return ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace(path)); }

    private final RandomSource random = RandomSource.create();
    private final ResourceKey<Level> dimension;
    private final boolean clientSide;
    protected final Map<Long, LevelChunk> chunks = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final WorldBorder border = new WorldBorder();
    private final GameRules ownRules = new GameRules();
    private final BlockState[] layers;
    private DamageSources damageSources;
    protected long gameTime;

    protected Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.dimension = dimension; this.clientSide = clientSide;
        Block top = dimension == NETHER ? Blocks.NETHERRACK : dimension == END ? Blocks.END_STONE : Blocks.GRASS_BLOCK, fill = dimension == OVERWORLD ? Blocks.DIRT : top;
        layers = new BlockState[] { Blocks.BEDROCK.defaultBlockState(), fill.defaultBlockState(), fill.defaultBlockState(), top.defaultBlockState() };
    }
    public ResourceKey<Level> dimension() { return dimension; }
    public boolean isClientSide() { return clientSide; }
    public MinecraftServer getServer() { return null; }
    public RegistryAccess registryAccess() { return RegistryAccess.STANDIN; }
    public RandomSource getRandom() { return random; }
    public WorldBorder getWorldBorder() { return border; }
    public GameRules getGameRules() { return getServer() != null ? getServer().getGameRules() : ownRules; }
    public long getGameTime() { return gameTime; }
    public DamageSources damageSources() { return damageSources != null ? damageSources : (damageSources = new DamageSources(registryAccess())); }
    @Override public int getMinY() { return -64; }
    @Override public int getHeight() { return 384; }
    public BlockState baseState(int y) { int i = y - getMinY(); return i < layers.length ? layers[i] : Blocks.AIR.defaultBlockState(); }

    public boolean hasChunkAt(BlockPos pos) { return hasChunk(pos.getX() >> 4, pos.getZ() >> 4); }
    public boolean hasChunk(int x, int z) { return chunks.containsKey(ChunkPos.asLong(x, z)); }
    public LevelChunk getChunk(BlockPos pos) { return getChunk(pos.getX() >> 4, pos.getZ() >> 4); }
    public LevelChunk getChunk(int x, int z) {
        LevelChunk chunk = chunks.get(ChunkPos.asLong(x, z));
        if (chunk == null) { chunks.put(ChunkPos.asLong(x, z), chunk = new LevelChunk(this, new ChunkPos(x, z))); onChunkLoaded(chunk); }
        return chunk;
    }
    protected void onChunkLoaded(LevelChunk chunk) {}

    @Override public BlockState getBlockState(BlockPos pos) { return isOutsideBuildHeight(pos) ? Blocks.AIR.defaultBlockState() : getChunk(pos).getBlockState(pos); }
    @Override public BlockEntity getBlockEntity(BlockPos pos) { return isOutsideBuildHeight(pos) ? null : getChunk(pos).getBlockEntities().get(pos); }
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (isOutsideBuildHeight(pos)) return false;
        LevelChunk chunk = getChunk(pos); BlockPos at = pos.immutable();
        BlockState old = chunk.setBlockState(at, state);
        if (old == state) return false;
        BlockEntity oldEntity = chunk.getBlockEntities().get(at);
        if (oldEntity != null && old.getBlock() != state.getBlock()) { chunk.getBlockEntities().remove(at); oldEntity.preRemoveSideEffects(at, old); oldEntity.setRemoved(); }
        if (state.getBlock() instanceof EntityBlock block && !chunk.getBlockEntities().containsKey(at)) setBlockEntity(block.newBlockEntity(at, state));
        return true;
    }
    public boolean removeBlock(BlockPos pos, boolean moving) { return setBlock(pos, Blocks.AIR.defaultBlockState(), 3); }
    public boolean destroyBlock(BlockPos pos, boolean drop) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        if (drop) Block.dropResources(state, this, pos, getBlockEntity(pos));
        return removeBlock(pos, false);
    }
    public void setBlockEntity(BlockEntity entity) { entity.setLevel(this); getChunk(entity.getBlockPos()).getBlockEntities().put(entity.getBlockPos(), entity); }
    public boolean mayInteract(Entity entity, BlockPos pos) { return border.isWithinBounds(pos); }

    public boolean addFreshEntity(Entity entity) { return !entity.isRemoved() && !entities.contains(entity) && entities.add(entity); }
    public void removeEntityStandin(Entity entity) { entities.remove(entity); }
    public Iterable<Entity> getAllEntities() { return List.copyOf(entities); }
    public Entity getEntity(UUID id) { for (Entity e : entities) if (e.getUUID().equals(id) && !e.isRemoved()) return e; return null; }
    public List<Entity> getEntities(Entity except, AABB box) { return getEntities(except, box, e -> true); }
    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> predicate) { return getEntitiesOfClass(Entity.class, box, e -> e != except && predicate.test(e)); }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) { return getEntitiesOfClass(type, box, e -> true); }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> result = new ArrayList<>();
        for (Entity e : List.copyOf(entities)) if (type.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(box) && predicate.test(type.cast(e))) result.add(type.cast(e));
        return result;
    }

    public Iterable<AABB> getBlockCollisions(Entity entity, AABB box) {
        List<AABB> result = new ArrayList<>();
        for (BlockPos pos : BlockPos.betweenClosed(BlockPos.containing(box.minX, box.minY, box.minZ), BlockPos.containing(box.maxX, box.maxY, box.maxZ))) {
            AABB cube = new AABB(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
            if (getBlockState(pos).blocksMotion() && cube.intersects(box)) result.add(cube);
        }
        return result;
    }
    public boolean noCollision(Entity entity, AABB box) { return !getBlockCollisions(entity, box).iterator().hasNext(); }
    public BlockHitResult clip(ClipContext context) {
        Vec3 from = context.getFrom(), to = context.getTo(), delta = to.subtract(from);
        return BlockGetter.traverseBlocks(from, to, context, (ctx, pos) -> {
            if (!ctx.stopsAt(getBlockState(pos))) return null;
            AABB cube = new AABB(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
            Vec3 inside = from.add(delta.scale(0.001));
            if (cube.contains(inside)) return new BlockHitResult(inside, Direction.getApproximateNearest(delta).getOpposite(), pos, true);
            return cube.clip(from, to).map(hit -> new BlockHitResult(hit, face(hit, pos), pos, false)).orElse(null);
        }, ctx -> BlockHitResult.miss(to, Direction.getApproximateNearest(delta.scale(-1)), BlockPos.containing(to)));
    }
    private static Direction face(Vec3 hit, BlockPos pos) {
        double[] gaps = { hit.x - pos.getX(), pos.getX() + 1 - hit.x, hit.y - pos.getY(), pos.getY() + 1 - hit.y, hit.z - pos.getZ(), pos.getZ() + 1 - hit.z };
        Direction[] faces = { Direction.WEST, Direction.EAST, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH };
        int best = 0; for (int i = 1; i < 6; i++) if (Math.abs(gaps[i]) < Math.abs(gaps[best])) best = i;
        return faces[best];
    }

    public void explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) { explode(source, null, null, x, y, z, radius, false, interaction); }
    public void explode(Entity source, DamageSource damage, ExplosionDamageCalculator calculator, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
        if (!clientSide) new ServerExplosion(this, source, damage, calculator, new Vec3(x, y, z), radius, fire, interaction).explode();
    }
    public void playSound(Player except, Entity at, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public void levelEvent(int type, BlockPos pos, int data) {}
    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT, TRIGGER }
}
