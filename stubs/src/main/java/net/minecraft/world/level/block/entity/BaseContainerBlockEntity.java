// Stand-in for Minecraft 26.1 (BaseContainerBlockEntity: item slots, opened as a chest menu), not the real game code.
package net.minecraft.world.level.block.entity;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseContainerBlockEntity extends BlockEntity implements Container, MenuProvider {
    protected final List<ItemStack> items = Arrays.asList(Collections.nCopies(27, ItemStack.EMPTY).toArray(ItemStack[]::new));
    private final Component name;
    protected BaseContainerBlockEntity(BlockPos pos, BlockState state, String name) { super(pos, state); this.name = Component.literal(name); }
    @Override public int getContainerSize() { return items.size(); }
    @Override public ItemStack getItem(int slot) { return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.EMPTY; }
    @Override public void setItem(int slot, ItemStack stack) { items.set(slot, stack); setChanged(); }
    @Override public void setChanged() {}
    @Override public boolean stillValid(Player player) { return !isRemoved() && player.distanceToSqr(worldPosition.getX() + .5, worldPosition.getY() + .5, worldPosition.getZ() + .5) <= 64; }
    @Override public Component getDisplayName() { return name; }
    @Override public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) { return ChestMenu.threeRows(id, inventory, this); }
    @Override public void preRemoveSideEffects(BlockPos pos, BlockState state) {
        for (int i = 0; i < items.size(); i++) { if (level != null) Block.popResource(level, pos, items.get(i)); items.set(i, ItemStack.EMPTY); }
    }
}
