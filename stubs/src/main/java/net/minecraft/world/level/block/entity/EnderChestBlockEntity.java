// Stand-in for Minecraft 26.1 (EnderChestBlockEntity), not the real game code.
package net.minecraft.world.level.block.entity;

import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public class EnderChestBlockEntity extends BlockEntity implements net.minecraft.world.MenuProvider{
    public EnderChestBlockEntity(net.minecraft.core.BlockPos p,net.minecraft.world.level.block.state.BlockState s){super(p,s);}
    /**
     * A fixed English literal, where the game titles this menu with a translatable name.
     */
    public Component getDisplayName(){return Component.literal("Ender Chest");}
    public AbstractContainerMenu createMenu(int id,Inventory inv,Player p){return ChestMenu.threeRows(id,inv,p.getEnderChestInventory());}
}
