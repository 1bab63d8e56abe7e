// Stand-in for Minecraft 26.1 (Block), not the real game code.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class Block implements ItemLike{
    BlockState state=new BlockState(this);
    public float strength,resistance;
    public int flags;
    public Block(float s,float r,int f){strength=s;resistance=r;flags=f;}
    public final BlockState defaultBlockState(){return state;}
    public float getExplosionResistance(){return resistance;}
    public Item asItem(){return Item.BY_BLOCK.getOrDefault(this,Items.AIR);}
    public BlockEntity newBlockEntity(BlockPos p,BlockState s){return this==Blocks.CHEST?new ChestBlockEntity(p,s):this==Blocks.ENDER_CHEST?new EnderChestBlockEntity(p,s):this==Blocks.SHULKER_BOX?new ShulkerBoxBlockEntity(p,s):null;}
    public BlockState playerWillDestroy(Level l,BlockPos p,BlockState s,Player pl){return s;}
    /**
     * Drops the block's own item with its block-entity components, whatever the tool. Minecraft
     * rolls the block's loot table instead.
     */
    public void playerDestroy(Level l,Player pl,BlockPos p,BlockState s,BlockEntity e,ItemStack tool){dropResources(s,l,p,e);}
    public static void dropResources(BlockState s,Level l,BlockPos p,BlockEntity e){var i=new ItemStack(s.getBlock());if(e!=null)i.applyComponents(e.collectComponents());popResource(l,p,i);}
    public static void popResource(Level l,BlockPos p,ItemStack s){
        if(l.isClientSide()||s.isEmpty())return;
        var e=new net.minecraft.world.entity.item.ItemEntity(l,p.getX()+.5,p.getY()+.5,p.getZ()+.5,s);
        e.setDefaultPickUpDelay();
        l.addFreshEntity(e);
    }
}
