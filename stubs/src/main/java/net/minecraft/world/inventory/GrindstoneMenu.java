// Stand-in for Minecraft 26.1 (GrindstoneMenu: strips non-curse enchantments or merges two damaged items), not the real game code.
package net.minecraft.world.inventory;

import net.minecraft.core.Holder;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;

public class GrindstoneMenu extends AbstractContainerMenu {
    public static final int INPUT_SLOT = 0, ADDITIONAL_SLOT = 1, RESULT_SLOT = 2;
    private final Container resultSlots;
    private final Container repairSlots;
    private final ContainerLevelAccess access;

    public GrindstoneMenu(int containerId, Inventory inventory) { this(containerId, inventory, ContainerLevelAccess.NULL); }
    public GrindstoneMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(MenuType.GRINDSTONE, containerId);
        this.access = access;
        this.resultSlots = new ResultContainer();
        SimpleContainer repair = new SimpleContainer(2);
        this.repairSlots = repair;
        addSlot(new Slot(repairSlots, 0, 49, 19) { @Override public boolean mayPlace(ItemStack stack) { return accepts(stack); } });
        addSlot(new Slot(repairSlots, 1, 49, 40) { @Override public boolean mayPlace(ItemStack stack) { return accepts(stack); } });
        addSlot(new Slot(resultSlots, 2, 129, 34) {
            @Override public boolean mayPlace(ItemStack stack) { return false; }
            @Override public void onTake(Player player, ItemStack stack) {
                int experience = experience(repairSlots.getItem(0)) + experience(repairSlots.getItem(1));
                if (experience > 0) { int half = (experience + 1) / 2; player.giveExperiencePoints(half + player.getRandom().nextInt(half + 1)); }
                access.execute((level, pos) -> level.levelEvent(1042, pos, 0));
                repairSlots.setItem(0, ItemStack.EMPTY);
                repairSlots.setItem(1, ItemStack.EMPTY);
            }
        });
        addStandardInventorySlots(inventory, 8, 84);
        repair.addListener(this::slotsChanged);
    }

    private static boolean accepts(ItemStack stack) { return stack.isDamageableItem() || EnchantmentHelper.hasAnyEnchantments(stack); }
    private static boolean curse(Holder<Enchantment> enchantment) { return enchantment.is(Enchantments.BINDING_CURSE) || enchantment.is(Enchantments.VANISHING_CURSE); }
    /** Levels of the non-curse enchantments (the stand-in's measure of what grinding returns as experience). */
    private static int experience(ItemStack stack) {
        int total = 0;
        for (var entry : EnchantmentHelper.getEnchantmentsForCrafting(stack).entrySet()) if (!curse(entry.getKey())) total += entry.getValue();
        return total;
    }

    @Override public void slotsChanged(Container container) { super.slotsChanged(container); if (container == repairSlots) createResult(); }

    private void createResult() { resultSlots.setItem(0, computeResult(repairSlots.getItem(0), repairSlots.getItem(1))); broadcastChanges(); }

    private ItemStack computeResult(ItemStack input, ItemStack additional) {
        if (input.isEmpty() && additional.isEmpty() || input.getCount() > 1 || additional.getCount() > 1) return ItemStack.EMPTY;
        if (input.isEmpty() || additional.isEmpty()) {
            ItemStack item = input.isEmpty() ? additional : input;
            return EnchantmentHelper.hasAnyEnchantments(item) ? removeNonCursesFrom(item.copy()) : ItemStack.EMPTY;
        }
        if (!input.is(additional.getItem()) || !input.isDamageableItem()) return ItemStack.EMPTY;
        int max = Math.max(input.getMaxDamage(), additional.getMaxDamage());
        int remaining = input.getMaxDamage() - input.getDamageValue() + additional.getMaxDamage() - additional.getDamageValue() + max * 5 / 100;
        ItemStack result = input.copyWithCount(1);
        result.setDamageValue(Math.max(max - remaining, 0));
        EnchantmentHelper.updateEnchantments(result, enchantments -> {
            for (var entry : EnchantmentHelper.getEnchantmentsForCrafting(additional).entrySet()) if (curse(entry.getKey())) enchantments.upgrade(entry.getKey(), entry.getValue());
        });
        return removeNonCursesFrom(result);
    }

    private static ItemStack removeNonCursesFrom(ItemStack stack) {
        EnchantmentHelper.updateEnchantments(stack, enchantments -> enchantments.removeIf(enchantment -> !curse(enchantment)));
        return stack.is(Items.ENCHANTED_BOOK) && !EnchantmentHelper.hasAnyEnchantments(stack) ? stack.transmuteCopy(Items.BOOK) : stack;
    }

    @Override public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem(), before = stack.copy();
        boolean bothFull = !repairSlots.getItem(0).isEmpty() && !repairSlots.getItem(1).isEmpty();
        if (index == RESULT_SLOT) { if (!moveItemStackTo(stack, 3, 39, true)) return ItemStack.EMPTY; slot.onQuickCraft(stack, before); }
        else if (index > RESULT_SLOT) {
            if (bothFull) { if (index < 30 ? !moveItemStackTo(stack, 30, 39, false) : !moveItemStackTo(stack, 3, 30, false)) return ItemStack.EMPTY; }
            else if (!moveItemStackTo(stack, 0, 2, false)) return ItemStack.EMPTY;
        } else if (!moveItemStackTo(stack, 3, 39, false)) return ItemStack.EMPTY;
        if (stack.isEmpty()) slot.setByPlayer(ItemStack.EMPTY); else slot.setChanged();
        if (stack.getCount() == before.getCount()) return ItemStack.EMPTY;
        slot.onTake(player, stack);
        return before;
    }
    @Override public boolean stillValid(Player player) { return true; }
    @Override public void removed(Player player) { super.removed(player); access.execute((level, pos) -> clearContainer(player, repairSlots)); }
}
