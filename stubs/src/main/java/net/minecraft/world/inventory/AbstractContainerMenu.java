// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.world.inventory;
import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final int containerId;
    private ItemStack held = ItemStack.EMPTY;
    protected AbstractContainerMenu(MenuType<?> t, int id) { containerId = id; }
    protected Slot addSlot(Slot s) { s.index = slots.size(); slots.add(s); return s; }
    /**
     * Returns the slot without keeping it, whereas the game tracks data slots so their values
     * reach the client.
     */
    protected DataSlot addDataSlot(DataSlot s) { return s; }
    void addInventorySlots(Container inv) { for (int i = 0; i < 36; i++) addSlot(new Slot(inv, (i + 9) % 36, 0, 0)); }
    public Slot getSlot(int i) { return slots.get(i); }
    public boolean clickMenuButton(Player p, int id) { return false; }
    public abstract ItemStack quickMoveStack(Player p, int i);
    /**
     * Always true here, whereas the game leaves this abstract for each menu to decide.
     */
    public boolean stillValid(Player p) { return true; }
    /**
     * Does nothing, whereas the game sends changed slots and data to the client.
     */
    public void broadcastChanges() {}
    public void slotsChanged(Container c) {}
    public ItemStack getCarried() { return held; }
    public void setCarried(ItemStack s) { held = s; }
    public void removed(Player p) { give(p, held); held = ItemStack.EMPTY; }
    protected void clearContainer(Player p, Container c) { for (int i = 0; i < c.getContainerSize(); i++) give(p, c.removeItemNoUpdate(i)); }
    static void give(Player p, ItemStack s) { if (!s.isEmpty()) p.getInventory().placeItemBackInInventory(s); }
    ItemStack quickMove(Player p, int i, java.util.function.Predicate<ItemStack> move) {
        Slot slot = slots.get(i);
        ItemStack s = slot.getItem(), before = s.copy();
        if (s.isEmpty() || !move.test(s)) return ItemStack.EMPTY;
        slot.set(s.isEmpty() ? ItemStack.EMPTY : s);
        slot.onTake(p, before);
        return before;
    }
    protected boolean moveItemStackTo(ItemStack s, int start, int end, boolean back) {
        int count = s.getCount();
        for (int pass = 0; pass < 2; pass++) for (int k = start; k < end && !s.isEmpty(); k++) {
            Slot slot = slots.get(back ? end - 1 - k + start : k);
            ItemStack in = slot.getItem();
            int n = Math.min(s.getCount(), slot.getMaxStackSize(s) - in.getCount());
            if (n < 1) continue;
            if (pass == 0 && !in.isEmpty() && s.isStackable() && ItemStack.isSameItemSameComponents(s, in)) { in.grow(n); s.shrink(n); slot.setChanged(); }
            if (pass == 1 && in.isEmpty() && slot.mayPlace(s)) slot.set(s.split(n));
        }
        return s.getCount() != count;
    }
    /**
     * The button is ignored, so a right click moves the whole stack rather than half, and every
     * click type except quick move acts as a plain pickup or place, with no swapping, throwing,
     * cloning or drag splitting as in the game.
     */
    public void clicked(int id, int button, ClickType type, Player p) {
        Slot slot = slots.get(id);
        ItemStack in = slot.getItem();
        if (type == ClickType.QUICK_MOVE) for (var m = quickMoveStack(p, id); !m.isEmpty() && slot.getItem().is(m.getItem()); m = quickMoveStack(p, id)) {}
        else if (held.isEmpty()) { if (!in.isEmpty() && slot.mayPickup(p)) slot.onTake(p, held = slot.remove(in.getCount())); }
        else if (!slot.mayPlace(held)) return;
        else if (in.isEmpty()) slot.set(held.split(slot.getMaxStackSize(held)));
        else if (!ItemStack.isSameItemSameComponents(in, held)) { if (slot.mayPickup(p)) { slot.set(held); held = in; } }
        else { int n = Math.min(held.getCount(), slot.getMaxStackSize(held) - in.getCount()); in.grow(n); held.shrink(n); slot.set(in); }
        broadcastChanges();
    }
    static class ResultContainer extends SimpleContainer { ResultContainer() { super(1); } public ItemStack getItem(int i) { return super.getItem(0); } public void setItem(int i, ItemStack s) { super.setItem(0, s); } }
}
