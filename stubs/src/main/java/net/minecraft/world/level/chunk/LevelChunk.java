// Stand-in for Minecraft 26.1 (LevelChunk: changed blocks and block entities of a 16x16 column), not the real game code.
package net.minecraft.world.level.chunk;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class LevelChunk {
    private final Level level;
    private final ChunkPos pos;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public LevelChunk(Level level, ChunkPos pos) { this.level = level; this.pos = pos; }
    public Level getLevel() { return level; }
    public ChunkPos getPos() { return pos; }
    public Map<BlockPos, BlockEntity> getBlockEntities() { return blockEntities; }
    public BlockState getBlockState(BlockPos at) { return blocks.getOrDefault(at, level.baseState(at.getY())); }
    public BlockState setBlockState(BlockPos at, BlockState state) {
        BlockState old = state == level.baseState(at.getY()) ? blocks.remove(at) : blocks.put(at.immutable(), state);
        return old != null ? old : level.baseState(at.getY());
    }
}
