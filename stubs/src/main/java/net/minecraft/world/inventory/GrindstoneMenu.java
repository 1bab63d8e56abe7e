// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.world.inventory;

import net.minecraft.core.Holder;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;

public class GrindstoneMenu extends AbstractContainerMenu {
    private final Container resultSlots = new ResultContainer(ItemStack.EMPTY);
    private final Container repairSlots;
    private final ContainerLevelAccess access;

    public GrindstoneMenu(int containerId, Inventory inventory) { this(containerId, inventory, ContainerLevelAccess.NULL); }
    public GrindstoneMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(MenuType.GRINDSTONE, containerId);
        this.access = access;
        SimpleContainer repair = new SimpleContainer(2);
        repairSlots = repair;
        for (int i = 0; i < 2; i++) addSlot(new Slot(repairSlots, i, 0, 0) { public boolean mayPlace(ItemStack stack) { return stack.isDamageableItem() || EnchantmentHelper.hasAnyEnchantments(stack); } });
        addSlot(new Slot(resultSlots, 2, 129, 34) {
            public boolean mayPlace(ItemStack stack) { return false; }
            public void onTake(Player player, ItemStack stack) {
                int xp = (experience(repairSlots.getItem(0)) + experience(repairSlots.getItem(1)) + 1) / 2;
                if (xp > 0) player.giveExperiencePoints(xp + player.getRandom().nextInt(xp + 1));
                access.execute((level, pos) -> level.levelEvent(1042, pos, 0));
                repairSlots.clearContent();
            }
        });
        addInventorySlots(inventory);
        repair.addListener(this::slotsChanged);
    }
    private static boolean curse(Holder<Enchantment> enchantment) { return enchantment.is(Enchantments.BINDING_CURSE) || enchantment.is(Enchantments.VANISHING_CURSE); }
    private static int experience(ItemStack stack) { int n = 0; for (var e : EnchantmentHelper.getEnchantmentsForCrafting(stack).entrySet()) if (!curse(e.getKey())) n += e.getValue(); return n; }
    public void slotsChanged(Container container) { if (container == repairSlots) createResult(); }
    private void createResult() { resultSlots.setItem(0, computeResult(repairSlots.getItem(0), repairSlots.getItem(1))); }
    private ItemStack computeResult(ItemStack input, ItemStack additional) {
        if (input.isEmpty() == additional.isEmpty() && (input.isEmpty() || !input.is(additional.getItem()) || !input.isDamageableItem()) || input.getCount() > 1 || additional.getCount() > 1) return ItemStack.EMPTY;
        if (input.isEmpty() || additional.isEmpty()) {
            ItemStack item = input.isEmpty() ? additional : input;
            return EnchantmentHelper.hasAnyEnchantments(item) ? removeNonCurses(item.copy()) : ItemStack.EMPTY;
        }
        int max = Math.max(input.getMaxDamage(), additional.getMaxDamage());
        ItemStack result = input.copyWithCount(1);
        result.setDamageValue(Math.max(max - input.getMaxDamage() + input.getDamageValue() - additional.getMaxDamage() + additional.getDamageValue() - max * 5 / 100, 0));
        EnchantmentHelper.updateEnchantments(result, e -> EnchantmentHelper.getEnchantmentsForCrafting(additional).entrySet().forEach(c -> { if (curse(c.getKey())) e.upgrade(c.getKey(), c.getValue()); }));
        return removeNonCurses(result);
    }
    private static ItemStack removeNonCurses(ItemStack stack) {
        EnchantmentHelper.updateEnchantments(stack, e -> e.removeIf(enchantment -> !curse(enchantment)));
        return stack.is(Items.ENCHANTED_BOOK) && !EnchantmentHelper.hasAnyEnchantments(stack) ? stack.transmuteCopy(Items.BOOK) : stack;
    }
    public ItemStack quickMoveStack(Player player, int index) {
        boolean full = !repairSlots.getItem(0).isEmpty() && !repairSlots.getItem(1).isEmpty();
        return quickMove(player, index, s -> index < 3 ? moveItemStackTo(s, 3, 39, index == 2) : !full ? moveItemStackTo(s, 0, 2, false) : index < 30 ? moveItemStackTo(s, 30, 39, false) : moveItemStackTo(s, 3, 30, false));
    }
    public void removed(Player player) { super.removed(player); access.execute((level, pos) -> clearContainer(player, repairSlots)); }
}
