// Stand-in for Minecraft 26.1 (LevelChunk), not the real game code.
package net.minecraft.world.level.chunk;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;

public class LevelChunk{
    final Level level;
    public final Map<BlockPos,net.minecraft.world.level.block.state.BlockState>blocks=new HashMap<>();
    final Map<BlockPos,BlockEntity>blockEntities=new HashMap<>();
    public LevelChunk(Level level){this.level=level;}
    public Level getLevel(){return level;}
    public Map<BlockPos,BlockEntity>getBlockEntities(){return blockEntities;}
}
