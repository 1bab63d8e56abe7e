// Stand-in for Minecraft 26.1 (ShulkerBoxBlockEntity), not the real game code.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.component.*;
import net.minecraft.world.item.component.*;

public class ShulkerBoxBlockEntity extends ChestBlockEntity{
    public ShulkerBoxBlockEntity(net.minecraft.core.BlockPos p,net.minecraft.world.level.block.state.BlockState s){super(p,s);}
    protected void collectImplicitComponents(DataComponentMap.Builder b){b.set(DataComponents.CONTAINER,ItemContainerContents.fromItems(items));}
    /**
     * With no container component the items stay as they were here, whereas the game empties them.
     */
    protected void applyImplicitComponents(DataComponentMap c){if(c.get(DataComponents.CONTAINER)instanceof ItemContainerContents i)i.copyInto(items);}
}
