/*
 * Turns the grindstone into a selective extractor for items that carry claimed enchantments. When
 * either input has a claim, the output shows an enchanted book holding one chosen enchantment
 * level instead of the vanilla result. Choices come from the single input item, are sorted, and
 * are indexed by a DataSlot that the client cycles with menu buttons 0 and 1. The replacement
 * output slot sends pickup and shift-click through uniqueCanTake and then uniqueTake. These check
 * the ledger, move the claim to the book, strip that level from the source and rebuild the output.
 * Inputs without claims keep vanilla behaviour.
 */
package com.example.mixin;

import com.example.CombinedEnchantments;
import com.example.ItemActions;
import com.example.SelectiveGrindstone;
import com.example.UniqueEnchants;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

import net.minecraft.core.Holder;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.GrindstoneMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(GrindstoneMenu.class)
public abstract class GrindstoneMixin extends AbstractContainerMenu implements SelectiveGrindstone {
    @Shadow @Final private Container resultSlots;
    @Shadow @Final private Container repairSlots;
    @Shadow @Final private ContainerLevelAccess access;
    @Shadow private void createResult() {
        throw new AssertionError();
    }
    /**
     * Index into uniqueenchantsChoices(). It is registered as a menu data slot in the constructor,
     * so the client sees the server's selection.
     */
    @Unique private final DataSlot uniqueSelected = DataSlot.standalone();
    /**
     * Identity of the book last offered for pickup. uniqueCanTake sets it and every rebuild clears
     * it. uniqueTake uses it to find the book when the taken stack arrives empty.
     */
    @Unique private String uniqueBookToken = "";

    protected GrindstoneMixin(MenuType<?> type, int containerId) {
        super(type, containerId);
    }

    /**
     * Slot 1 is used when slot 0 is empty, otherwise slot 0. With both slots empty it returns 1,
     * whose empty stack then yields no choices.
     */
    @Unique
    private int uniqueInputSlot() {
        return repairSlots.getItem(0).isEmpty() ? 1 : 0;
    }

    /**
     * Selective mode applies when either slot has a claim, even with both slots filled. That case
     * has no choices and shows an empty output.
     */
    @Unique
    private boolean uniqueSelective() {
        return !CombinedEnchantments.claims(repairSlots.getItem(0)).isEmpty()
                || !CombinedEnchantments.claims(repairSlots.getItem(1)).isEmpty();
    }

    /**
     * Lists every enchantment level of the single input, sorted by enchantment key and then level.
     * For example, parts {A: {1,3}, B: {2}} gives (A,1), (A,3), (B,2) when A's key sorts first.
     * The result is an unmodifiable copy.
     */
    @Override
    public List<SelectiveGrindstone.Choice> uniqueenchantsChoices() {
        if (!repairSlots.getItem(0).isEmpty() && !repairSlots.getItem(1).isEmpty()) {
            return List.of();
        }
        ItemStack source = repairSlots.getItem(uniqueInputSlot());
        // An empty source has count 0, so it also returns the empty list here.
        if (source.getCount() != 1) {
            return List.of();
        }
        List<SelectiveGrindstone.Choice> choices = new ArrayList<>();
        CombinedEnchantments.parts(source).forEach((enchantment, levels) ->
                levels.forEach(level -> choices.add(new SelectiveGrindstone.Choice(enchantment, level))));
        choices.sort(Comparator.comparing((SelectiveGrindstone.Choice choice) ->
                        UniqueEnchants.key(choice.enchant()))
                .thenComparingInt(SelectiveGrindstone.Choice::level));
        return List.copyOf(choices);
    }

    @Override
    public int uniqueenchantsSelection() {
        List<SelectiveGrindstone.Choice> choices = uniqueenchantsChoices();
        // Clamps the stored index because the inputs may have changed since it was set. With 3
        // choices and a stored 5 it returns 2; with no choices it returns 0.
        return choices.isEmpty() ? 0 : Math.min(uniqueSelected.get(), choices.size() - 1);
    }

    /**
     * Runs after the vanilla constructor, so slots.get(2) is the vanilla output slot. That slot is
     * wrapped rather than edited, so non-selective inputs still get its pickup checks and take
     * effects.
     */
    @Inject(method = "<init>(ILnet/minecraft/world/entity/player/Inventory;Lnet/minecraft/world/inventory/ContainerLevelAccess;)V", at = @At("RETURN"))
    private void outputSlot(int containerId, Inventory playerInventory, ContainerLevelAccess access,
                            CallbackInfo callback) {
        addDataSlot(uniqueSelected);
        Slot original = slots.get(2);
        Slot slot = new Slot(resultSlots, 2, 129, 34) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                // The output never accepts placed items.
                return false;
            }

            @Override
            public boolean mayPickup(Player player) {
                return uniqueSelective() ? uniqueCanTake(player) : original.mayPickup(player);
            }

            @Override
            public void onTake(Player player, ItemStack stack) {
                if (uniqueSelective()) {
                    uniqueTake(player, stack);
                } else {
                    original.onTake(player, stack);
                }
            }
        };
        // Copying the index keeps the replacement at menu position 2, the number click handling
        // and quickMoveStack use for the output.
        slot.index = original.index;
        slots.set(2, slot);
    }

    @Inject(method = "createResult", at = @At("HEAD"), cancellable = true)
    private void selectiveResult(CallbackInfo callback) {
        // On the server, generated enchantments are stripped from both inputs before anything is
        // read from them.
        if (UniqueEnchants.onServerThread()) {
            UniqueEnchants.removeGeneratedEnchantments(repairSlots.getItem(0));
            UniqueEnchants.removeGeneratedEnchantments(repairSlots.getItem(1));
        }
        // Each rebuild offers a fresh book, so the token from an earlier offer no longer applies.
        uniqueBookToken = "";
        if (!uniqueSelective()) {
            // Non-selective inputs reset the selection and return without cancelling, so vanilla
            // builds the result.
            uniqueSelected.set(0);
            return;
        }
        List<SelectiveGrindstone.Choice> choices = uniqueenchantsChoices();
        if (choices.isEmpty()) {
            uniqueSelected.set(0);
            resultSlots.setItem(0, ItemStack.EMPTY);
        } else {
            // The index is clamped to the current list and written back, so the synced index
            // matches the book shown.
            uniqueSelected.set(Math.max(0, Math.min(uniqueSelected.get(), choices.size() - 1)));
            SelectiveGrindstone.Choice choice = choices.get(uniqueSelected.get());
            ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
            // The book carries exactly one claim, the chosen level, which uniqueCanTake later
            // compares against.
            CombinedEnchantments.add(book, choice.enchant(), choice.level());
            ItemActions.prepare(book);
            resultSlots.setItem(0, book);
        }
        // Pushes the new output and selection to the client. Cancelling stops vanilla's result
        // from replacing the book.
        broadcastChanges();
        callback.cancel();
    }

    /**
     * Button 0 steps back and button 1 steps forward, wrapping with floorMod. With 3 choices, back
     * from 0 gives floorMod(-1, 3) = 2 and forward from 2 gives 0. Other ids and an empty list are
     * rejected.
     */
    @Override
    public boolean clickMenuButton(Player player, int id) {
        if (id != 0 && id != 1) {
            return false;
        }
        List<SelectiveGrindstone.Choice> choices = uniqueenchantsChoices();
        if (choices.isEmpty()) {
            return false;
        }
        uniqueSelected.set(Math.floorMod(uniqueenchantsSelection() + (id == 0 ? -1 : 1), choices.size()));
        createResult();
        return true;
    }

    /**
     * Allows pickup only while the output holds exactly the selected choice's claim. On the
     * server, it also refuses a claim the ledger assigns to an owner other than the source, then
     * activates the book and records its identity. A client skips the ledger part.
     */
    @Unique private boolean uniqueCanTake(Player player) {
        List<SelectiveGrindstone.Choice> choices = uniqueenchantsChoices();
        if (choices.isEmpty() || resultSlots.getItem(0).isEmpty()) {
            return false;
        }
        SelectiveGrindstone.Choice choice = choices.get(uniqueenchantsSelection());
        if (!CombinedEnchantments.claims(resultSlots.getItem(0)).equals(Set.of(choice.claim()))) {
            return false;
        }
        if (UniqueEnchants.onServerThread()) {
            ItemStack source = repairSlots.getItem(uniqueInputSlot());
            String owner = UniqueEnchants.LEDGER.snapshot().get(choice.claim());
            // A null owner means the ledger has no entry for this claim, so the pickup is allowed.
            if (owner != null && !owner.equals(UniqueEnchants.token(source))) {
                return false;
            }
            UniqueEnchants.activate(resultSlots.getItem(0));
            uniqueBookToken = UniqueEnchants.identify(resultSlots.getItem(0));
        }
        return true;
    }

    /**
     * Does nothing on the client. On the server it extracts the chosen level after the book has
     * left the output.
     */
    @Unique private void uniqueTake(Player player, ItemStack received) {
        if (!UniqueEnchants.onServerThread()) {
            return;
        }
        List<SelectiveGrindstone.Choice> choices = uniqueenchantsChoices();
        if (choices.isEmpty()) {
            throw new IllegalStateException("Missing grindstone selection");
        }
        SelectiveGrindstone.Choice choice = choices.get(uniqueenchantsSelection());
        // When the taken stack arrives empty, the book is found among the player's inventory slots
        // by the token recorded in uniqueCanTake.
        if (received.isEmpty() && !uniqueBookToken.isEmpty()) {
            for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                ItemStack candidate = player.getInventory().getItem(i);
                if (uniqueBookToken.equals(UniqueEnchants.token(candidate))) {
                    received = candidate;
                    break;
                }
            }
        }
        // Any book other than one with exactly the selected claim throws before the ledger or the
        // source is touched.
        if (received.isEmpty() || !CombinedEnchantments.claims(received).equals(Set.of(choice.claim()))) {
            throw new IllegalStateException("Missing extracted book");
        }
        int slot = uniqueInputSlot();
        ItemStack source = repairSlots.getItem(slot);
        String oldToken = UniqueEnchants.identify(source);
        String extractedToken = UniqueEnchants.identify(received);
        // Both identities are read before the source is rewritten. A false result from claim
        // throws before the source changes.
        if (!UniqueEnchants.LEDGER.claim(choice.claim(), oldToken)) {
            throw new IllegalStateException("Grindstone enchant is owned by another item");
        }
        Map<Holder<Enchantment>, SortedSet<Integer>> parts =
                CombinedEnchantments.parts(source);
        // Only the chosen level is removed, and enchantments left with no levels are dropped. For
        // example, {A:{1,3}} minus (A,3) leaves {A:{1}}, while {B:{2}} minus (B,2) leaves nothing.
        parts.get(choice.enchant()).remove(choice.level());
        parts.entrySet().removeIf(entry -> entry.getValue().isEmpty());
        CombinedEnchantments.write(source, parts);
        UniqueEnchants.activate(source);
        UniqueEnchants.activate(received);
        UniqueEnchants.LEDGER.transfer(choice.claim(), oldToken, extractedToken);
        // A source with no enchantments left has its added actions cleared, and an enchanted book
        // becomes a plain book. Otherwise its actions are prepared again for what remains.
        if (EnchantmentHelper.getEnchantmentsForCrafting(source).isEmpty()) {
            ItemActions.clearAdded(source);
            if (source.is(Items.ENCHANTED_BOOK)) {
                source = source.transmuteCopy(Items.BOOK);
            }
        } else {
            ItemActions.prepare(source);
        }
        // The stack is written back because transmuteCopy returns a new stack rather than changing
        // the slot's item.
        repairSlots.setItem(slot, source);
        UniqueEnchants.save();
        access.execute((level, pos) -> level.levelEvent(1042, pos, 0));
        // Rebuilding the output makes the next offer reflect the reduced source.
        createResult();
    }

    /**
     * In selective mode, shift-clicking the output moves only the book into menu slots 3 to 38,
     * filling from the end. Vanilla's handling is always skipped by returning EMPTY.
     */
    @Inject(method = "quickMoveStack", at = @At("HEAD"), cancellable = true)
    private void takeOneBook(Player player, int slotIndex, CallbackInfoReturnable<ItemStack> callback) {
        if (slotIndex != 2 || !uniqueSelective()) {
            return;
        }
        if (!uniqueCanTake(player)) {
            callback.setReturnValue(ItemStack.EMPTY);
            return;
        }
        ItemStack result = resultSlots.getItem(0);
        // When the book fits, moveItemStackTo empties result, so uniqueTake receives an empty
        // stack and finds the book through uniqueBookToken. With no free slot nothing is
        // extracted.
        if (moveItemStackTo(result, 3, 39, true)) {
            uniqueTake(player, result);
        }
        callback.setReturnValue(ItemStack.EMPTY);
    }
}
