// Stand-in for Minecraft 26.1 (ResultSlot: the crafting output; taking it uses up one of each ingredient), not the real game code.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ResultSlot extends Slot {
    private final Container craftSlots;
    private final Player player;
    private int removeCount;

    public ResultSlot(Player player, Container craftSlots, Container container, int slot, int x, int y) { super(container, slot, x, y); this.player = player; this.craftSlots = craftSlots; }
    @Override public boolean mayPlace(ItemStack stack) { return false; }
    @Override public ItemStack remove(int amount) { if (hasItem()) removeCount += Math.min(amount, getItem().getCount()); return super.remove(amount); }
    @Override protected void onQuickCraft(ItemStack stack, int amount) { removeCount += amount; checkTakeAchievements(stack); }
    protected void checkTakeAchievements(ItemStack stack) { if (removeCount > 0) stack.onCraftedBy(player, removeCount); removeCount = 0; }
    @Override public void onTake(Player player, ItemStack stack) {
        checkTakeAchievements(stack);
        for (int i = 0; i < craftSlots.getContainerSize(); i++) if (!craftSlots.getItem(i).isEmpty()) craftSlots.removeItem(i, 1);
    }
}
