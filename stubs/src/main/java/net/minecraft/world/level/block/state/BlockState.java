// Stand-in for Minecraft 26.1 (BlockState), not the real game code.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

/**
 * Wraps only a block, with no properties. Flag bits replace collision shapes, so isFaceSturdy
 * ignores position and direction.
 */
public record BlockState(Block getBlock){
    public boolean is(Block b){return getBlock==b;}
    public boolean isAir(){return getBlock==Blocks.AIR;}
    public float getDestroySpeed(BlockGetter l,BlockPos p){return getBlock.strength;}
    public boolean isFaceSturdy(BlockGetter l,BlockPos p,Direction d){return(getBlock.flags&3)==0;}
    public boolean blocksMotion(){return(getBlock.flags&1)==0;}
    public boolean canBeReplaced(){return(getBlock.flags&16)!=0;}
    public FluidState getFluidState(){return FluidState.values()[getBlock.flags>>2&3];}
    public InteractionResult useWithoutItem(Level l,net.minecraft.world.entity.player.Player p,net.minecraft.world.phys.BlockHitResult hit){
        if(!(p instanceof net.minecraft.server.level.ServerPlayer s&&l.getBlockEntity(hit.getBlockPos())instanceof MenuProvider m))return InteractionResult.PASS;
        s.openMenu(m);
        return InteractionResult.SUCCESS;
    }
    public enum FluidState{EMPTY,WATER,LAVA;public boolean isEmpty(){return this==EMPTY;}}
}
