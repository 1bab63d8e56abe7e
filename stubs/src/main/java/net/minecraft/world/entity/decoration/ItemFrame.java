// Stand-in for Minecraft 26.1 (ItemFrame: an entity holding one item), not the real game code.
package net.minecraft.world.entity.decoration;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class ItemFrame extends Entity {
    private ItemStack item = ItemStack.EMPTY;

    public ItemFrame(EntityType<? extends ItemFrame> type, Level level) { super(type, level); setNoGravity(true); }
    public ItemFrame(Level level, BlockPos pos) { this(EntityTypes.ITEM_FRAME, level); setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5); }
    public ItemStack getItem() { return item; }
    public void setItem(ItemStack stack) { item = stack.isEmpty() ? ItemStack.EMPTY : stack.copyWithCount(1); }

    @Override protected void addAdditionalSaveData(ValueOutput out) { if (!item.isEmpty()) out.store("Item", ItemStack.OPTIONAL_CODEC, item); }
    @Override protected void readAdditionalSaveData(ValueInput in) { item = in.read("Item", ItemStack.OPTIONAL_CODEC).orElse(ItemStack.EMPTY); }
}
