// Stand-in for Minecraft 26.1 (ChestBlockEntity), not the real game code.
package net.minecraft.world.level.block.entity;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

public class ChestBlockEntity extends BlockEntity implements Container,MenuProvider{
    protected List<ItemStack>items=new ArrayList<>(Collections.nCopies(27,ItemStack.EMPTY));
    public ChestBlockEntity(net.minecraft.core.BlockPos p,net.minecraft.world.level.block.state.BlockState s){super(p,s);}
    public int getContainerSize(){return 27;}
    public ItemStack getItem(int i){return items.get(i);}
    public void setItem(int i,ItemStack s){items.set(i,s);}
    /**
     * A fixed literal name, where Minecraft uses a translatable chest title or a custom name.
     */
    public Component getDisplayName(){return Component.literal("Chest");}
    public AbstractContainerMenu createMenu(int id,Inventory inv,Player p){return ChestMenu.threeRows(id,inv,this);}
}
