// Stand-in for Minecraft 26.1 (CraftingMenu: 3x3 crafting table; result from the loaded recipes), not the real game code.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipes;

public class CraftingMenu extends AbstractContainerMenu {
    private final SimpleContainer craftSlots = new SimpleContainer(9);
    private final ResultContainer resultSlots = new ResultContainer();
    private final ContainerLevelAccess access;
    private final Player player;

    public CraftingMenu(int containerId, Inventory inventory) { this(containerId, inventory, ContainerLevelAccess.NULL); }
    public CraftingMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(MenuType.CRAFTING, containerId);
        this.access = access; this.player = inventory.player;
        addSlot(new ResultSlot(player, craftSlots, resultSlots, 0, 124, 35));
        for (int row = 0; row < 3; row++) for (int col = 0; col < 3; col++) addSlot(new Slot(craftSlots, col + row * 3, 30 + col * 18, 17 + row * 18));
        addStandardInventorySlots(inventory, 8, 84);
        craftSlots.addListener(this::slotsChanged);
    }

    /** Puts the grid's recipe result (or nothing) into the result container. */
    static void updateResult(Container grid, int size, Container result) {
        List<ItemStack> items = new ArrayList<>();
        for (int i = 0; i < size * size; i++) items.add(grid.getItem(i));
        result.setItem(0, CraftingRecipes.assemble(size, size, items));
    }

    /** Shift-click shared by the crafting menus: the result crafts once into the inventory; grid/inventory stacks move across. */
    static ItemStack quickMove(AbstractContainerMenu menu, Player player, int index, int invStart, int hotbarStart, int end, int gridStart, int gridEnd) {
        Slot slot = menu.slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem(), before = stack.copy();
        if (index == 0) { if (!menu.moveItemStackTo(stack, invStart, end, true)) return ItemStack.EMPTY; slot.onQuickCraft(stack, before); }
        else if (index >= invStart && index < end) {
            if (gridEnd <= gridStart || !menu.moveItemStackTo(stack, gridStart, gridEnd, false))
                if (index < hotbarStart ? !menu.moveItemStackTo(stack, hotbarStart, end, false) : !menu.moveItemStackTo(stack, invStart, hotbarStart, false)) return ItemStack.EMPTY;
        } else if (!menu.moveItemStackTo(stack, invStart, end, false)) return ItemStack.EMPTY;
        if (stack.isEmpty()) slot.setByPlayer(ItemStack.EMPTY); else slot.setChanged();
        if (stack.getCount() == before.getCount()) return ItemStack.EMPTY;
        slot.onTake(player, stack);
        if (index == 0) player.drop(stack, false, false);
        return before;
    }

    @Override public void slotsChanged(Container container) { updateResult(craftSlots, 3, resultSlots); broadcastChanges(); }
    @Override public ItemStack quickMoveStack(Player player, int index) { return quickMove(this, player, index, 10, 37, 46, 1, 10); }
    @Override public boolean stillValid(Player player) { return access.evaluate((level, pos) -> player.distanceToSqr(pos.getX() + .5, pos.getY() + .5, pos.getZ() + .5) <= 64, true); }
    @Override public void removed(Player player) { super.removed(player); access.execute((level, pos) -> clearContainer(player, craftSlots)); }
}
