// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.world.inventory;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
public class ChestMenu extends AbstractContainerMenu {
    private final Container container;
    /**
     * The container's startOpen is never called, unlike the game's chest menu, which calls it on
     * opening.
     */
    public ChestMenu(MenuType<?> t, int id, Inventory inv, Container c, int rows) { super(t, id); container = c; for (int i = 0; i < rows * 9; i++) addSlot(new Slot(c, i, 0, 0)); addInventorySlots(inv); }
    public static ChestMenu threeRows(int id, Inventory inv, Container c) { return new ChestMenu(MenuType.GENERIC_9x3, id, inv, c, 3); }
    public Container getContainer() { return container; }
    public ItemStack quickMoveStack(Player p, int i) { int n = slots.size() - 36; return quickMove(p, i, s -> i < n ? moveItemStackTo(s, n, n + 36, true) : moveItemStackTo(s, 0, n, false)); }
}
