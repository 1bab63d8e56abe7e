// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.world.inventory;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
public class Slot {
    public final Container container;
    private final int slot;
    public int index;
    /**
     * The x and y screen position is dropped here, while the game's Slot keeps both in public
     * fields.
     */
    public Slot(Container c, int i, int x, int y) { container = c; slot = i; }
    public ItemStack getItem() { return container.getItem(slot); }
    public void set(ItemStack s) { container.setItem(slot, s); }
    public void setChanged() { container.setChanged(); }
    public int getMaxStackSize(ItemStack s) { return Math.min(container.getMaxStackSize(), s.getMaxStackSize()); }
    public ItemStack remove(int n) { return container.removeItem(slot, n); }
    public boolean mayPlace(ItemStack s) { return true; }
    public boolean mayPickup(Player p) { return true; }
    public void onTake(Player p, ItemStack s) { setChanged(); }
}
