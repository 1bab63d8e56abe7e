// Stand-in for Minecraft 26.1 (ResultContainer: one result item, whatever slot index is asked), not the real game code.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class ResultContainer extends SimpleContainer {
    public ResultContainer() { super(1); }
    @Override public ItemStack getItem(int slot) { return super.getItem(0); }
    @Override public void setItem(int slot, ItemStack stack) { super.setItem(0, stack); }
    @Override public ItemStack removeItem(int slot, int amount) { ItemStack stack = getItem(0); setItem(0, ItemStack.EMPTY); return stack; }
    @Override public ItemStack removeItemNoUpdate(int slot) { return removeItem(slot, 1); }
}
