// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.world.inventory;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
public class GrindstoneMenu extends AbstractContainerMenu {
    private final Container resultSlots = new ResultContainer(), repairSlots = new SimpleContainer(2) { public void setChanged() { createResult(); } };
    private final ContainerLevelAccess access;
    public GrindstoneMenu(int id, Inventory i, ContainerLevelAccess a) {
        super(MenuType.GRINDSTONE, id);
        access = a;
        for (int k = 0; k < 2; k++) addSlot(new Slot(repairSlots, k, 0, 0) { public boolean mayPlace(ItemStack s) { return s.isDamageableItem() || EnchantmentHelper.hasAnyEnchantments(s); } });
        addSlot(new Slot(resultSlots, 2, 0, 0) {
            public boolean mayPlace(ItemStack s) { return false; }
            public void onTake(Player p, ItemStack s) {
                // Experience here sums plain enchantment levels and skips only binding and
                // vanishing, while the game sums each enchantment's minimum cost and skips every
                // enchantment tagged as a curse.
                int xp = (xp(repairSlots.getItem(0)) + xp(repairSlots.getItem(1)) + 1) / 2;
                // Points go straight to the player here, while the game drops experience orbs at
                // the grindstone.
                if (xp > 0) p.giveExperiencePoints(xp + p.getRandom().nextInt(xp + 1));
                repairSlots.clearContent();
            }
        });
        addInventorySlots(i);
    }
    private static boolean curse(Holder<Enchantment> e) { return e.is(Enchantments.BINDING_CURSE) || e.is(Enchantments.VANISHING_CURSE); }
    private static int xp(ItemStack s) { int n = 0; for (var e : EnchantmentHelper.getEnchantmentsForCrafting(s).entrySet()) if (!curse(e.getKey())) n += e.getValue(); return n; }
    private void createResult() {
        ItemStack a = repairSlots.getItem(0), b = repairSlots.getItem(1), r = a.isEmpty() ? b : a;
        boolean one = a.isEmpty() || b.isEmpty();
        if (a.getCount() > 1 || b.getCount() > 1 || (one ? !EnchantmentHelper.hasAnyEnchantments(r) : !a.is(b.getItem()) || !a.isDamageableItem())) r = ItemStack.EMPTY;
        else if (one) r = r.copy();
        else { int m = a.getMaxDamage(); (r = a.copyWithCount(1)).setDamageValue(Math.max(a.getDamageValue() + b.getDamageValue() - m - m / 20, 0)); }
        if (!r.isEmpty()) {
            EnchantmentHelper.updateEnchantments(r, e -> e.removeIf(x -> !curse(x)));
            if (r.is(Items.ENCHANTED_BOOK) && !EnchantmentHelper.hasAnyEnchantments(r)) r = r.transmuteCopy(Items.BOOK);
        }
        resultSlots.setItem(0, r);
    }
    public ItemStack quickMoveStack(Player p, int i) { return quickMove(p, i, s -> i < 3 ? moveItemStackTo(s, 3, 39, i == 2) : moveItemStackTo(s, 0, 2, false) || moveItemStackTo(s, i < 30 ? 30 : 3, i < 30 ? 39 : 30, false)); }
    public void removed(Player p) { super.removed(p); access.execute((l, pos) -> clearContainer(p, repairSlots)); }
}
