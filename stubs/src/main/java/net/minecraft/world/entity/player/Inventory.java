// Stand-in for Minecraft 26.1 (Inventory), not the real game code.
package net.minecraft.world.entity.player;
import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
public class Inventory implements Container {
    public final Player player;
    private final ItemStack[] items = new ItemStack[41];
    public int selected;
    public Inventory(Player p) { player = p; Arrays.fill(items, ItemStack.EMPTY); }
    public int slotOf(EquipmentSlot s) { return s == EquipmentSlot.MAINHAND ? selected : s == EquipmentSlot.OFFHAND ? 40 : 34 + s.ordinal(); }
    public int getContainerSize() { return 41; }
    public ItemStack getItem(int s) { return items[s]; }
    public void setItem(int s, ItemStack i) { items[s] = i; }
    public boolean add(ItemStack s) {
        if (s.isEmpty()) return false;
        for (int k = -2; k < 36; k++) {
            ItemStack in = items[k < -1 ? selected : k < 0 ? 40 : k];
            int n = Math.min(s.getCount(), in.getMaxStackSize() - in.getCount());
            if (!in.isEmpty() && in.isStackable() && ItemStack.isSameItemSameComponents(in, s) && n > 0) { in.grow(n); s.shrink(n); }
        }
        // The whole remainder goes into one free slot, even above its stack limit; the game splits
        // it across slots.
        for (int i = 0; i < 36 && !s.isEmpty(); i++) if (items[i].isEmpty()) items[i] = s.copyAndClear();
        return s.isEmpty();
    }
    public void placeItemBackInInventory(ItemStack s) { if (!add(s)) player.drop(s, false, false); }
    public void replaceWith(Inventory o) { System.arraycopy(o.items, 0, items, 0, 41); selected = o.selected; }
}
