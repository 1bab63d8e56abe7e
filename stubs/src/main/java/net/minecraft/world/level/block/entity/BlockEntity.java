// Stand-in for Minecraft 26.1 (BlockEntity), not the real game code.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.world.level.block.state.*;

public abstract class BlockEntity{
    public net.minecraft.world.level.Level level;
    protected BlockPos worldPosition;
    BlockState state;
    DataComponentMap components=DataComponentMap.EMPTY;
    protected BlockEntity(BlockPos p,BlockState s){worldPosition=p;state=s;}
    public BlockPos getBlockPos(){return worldPosition;}
    public BlockState getBlockState(){return state;}
    /**
     * Does nothing here, whereas Minecraft marks the chunk as needing a save.
     */
    public void setChanged(){}
    public final DataComponentMap collectComponents(){var b=DataComponentMap.builder().addAll(components);collectImplicitComponents(b);return b.build();}
    protected void collectImplicitComponents(DataComponentMap.Builder b){}
    protected void applyImplicitComponents(DataComponentMap c){}
    public final void applyComponentsFromItemStack(net.minecraft.world.item.ItemStack s){applyImplicitComponents(components=s.getComponents().copy());}
}
