// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.world.inventory;
import net.minecraft.world.entity.player.*;
public class InventoryMenu extends CraftingMenu {
    /**
     * The active flag and player are ignored here, while the game's menu keeps both.
     */
    public InventoryMenu(Inventory i, boolean active, Player p) { super(0, i, 2); }
    public void slotsChanged(net.minecraft.world.Container c) { super.slotsChanged(c); }
    public net.minecraft.world.item.ItemStack quickMoveStack(Player p, int i) { return super.quickMoveStack(p, i); }
}
