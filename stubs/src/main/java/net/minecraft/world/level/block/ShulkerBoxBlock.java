// Stand-in for Minecraft 26.1 (ShulkerBoxBlock), not the real game code.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class ShulkerBoxBlock extends Block{
    public ShulkerBoxBlock(float s,float r,int f){super(s,r,f);}
    /**
     * Returns without the base destroy handling, which the game's box still runs.
     */
    public BlockState playerWillDestroy(net.minecraft.world.level.Level l,net.minecraft.core.BlockPos p,BlockState s,net.minecraft.world.entity.player.Player pl){
        if(l.getBlockEntity(p)instanceof net.minecraft.world.level.block.entity.ShulkerBoxBlockEntity b&&!l.isClientSide()&&pl.preventsBlockDrops()&&!b.isEmpty())dropResources(s,l,p,b);
        return s;
    }
}
