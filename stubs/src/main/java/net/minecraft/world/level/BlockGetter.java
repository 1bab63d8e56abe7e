// Stand-in for Minecraft 26.1 (BlockGetter), not the real game code.
package net.minecraft.world.level;

import java.util.function.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public interface BlockGetter{
    default net.minecraft.world.level.block.state.BlockState getBlockState(BlockPos p){return net.minecraft.world.level.block.Blocks.AIR.defaultBlockState();}
    default net.minecraft.world.level.block.entity.BlockEntity getBlockEntity(BlockPos p){return null;}
    /**
     * Samples 20 points per block of distance instead of Minecraft's exact cell-by-cell walk, so
     * grazed corners can be skipped.
     */
    static<T,C>T traverseBlocks(Vec3 from,Vec3 to,C c,BiFunction<C,BlockPos,T>visit,Function<C,T>fail){
        BlockPos last=null;int n=(int)Math.ceil(from.distanceTo(to)*20);
        for(int i=0;i<=n&&n>0;i++){
            var p=BlockPos.containing(from.lerp(to,(double)i / n));
            T r=p.equals(last)?null:visit.apply(c,last=p);
            if(r!=null)return r;
        }
        return fail.apply(c);
    }
}
