// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.world.inventory;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
public class CraftingMenu extends AbstractContainerMenu {
    private final SimpleContainer craftSlots;
    private final Container resultSlots = new ResultContainer();
    private final int n;
    public CraftingMenu(int id, Inventory i) { this(id, i, 3); }
    CraftingMenu(int id, Inventory i, int n) {
        super(MenuType.CRAFTING, id);
        var grid = craftSlots = new SimpleContainer(n * n);
        this.n = n;
        addSlot(new Slot(resultSlots, 0, 0, 0) {
            public boolean mayPlace(ItemStack s) { return false; }
            // Each grid slot just loses one item here, so the game's recipe leftovers such as
            // empty buckets are never handed back.
            public void onTake(Player p, ItemStack s) { s.onCraftedBy(p, s.getCount()); for (int k = 0; k < n * n; k++) grid.removeItem(k, 1); }
        });
        for (int k = 0; k < n * n; k++) addSlot(new Slot(grid, k, 0, 0));
        if (n == 2) for (int k = 39; k > 35; k--) addSlot(new Slot(i, k, 0, 0));
        addInventorySlots(i);
        if (n == 2) addSlot(new Slot(i, 40, 0, 0));
        grid.addListener(this::slotsChanged);
    }
    public void slotsChanged(Container c) { resultSlots.setItem(0, net.minecraft.world.item.crafting.CraftingRecipes.assemble(n, n, slots.subList(1, n * n + 1).stream().map(Slot::getItem).toList())); }
    public ItemStack quickMoveStack(Player p, int i) {
        int inv = n == 3 ? 10 : 9, h = inv + 27, e = inv + 36;
        return quickMove(p, i, s -> i < inv ? moveItemStackTo(s, inv, e, i == 0) : n == 3 && moveItemStackTo(s, 1, 10, false) || moveItemStackTo(s, i < h ? h : inv, i < h ? e : h, false));
    }
    public void removed(Player p) { super.removed(p); clearContainer(p, craftSlots); }
}
