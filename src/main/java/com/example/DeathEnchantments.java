/*
 * Walks the player's inventory, ender chest and cursor-held stack, recursing into container
 * components, bundle contents and endless stores. Enchanted books with parts are removed and
 * dropped whole; other items with parts keep the item but drop one new book per enchantment level.
 * Ownership claims are moved to the new books, then stores are flushed, data is saved and both
 * inventories are marked changed. A fresh instance per call keeps the visited stacks and store ids
 * scoped to one extraction.
 */
package com.example;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;

/** Splits combined enchantments off the player's items into separate books dropped at the player's position. */
public final class DeathEnchantments {
    private final ServerPlayer player;
    /**
     * Tracks stack objects by identity so the same stack instance is processed only once.
     */
    private final Set<ItemStack> visited = Collections.newSetFromMap(new IdentityHashMap<>());
    /**
     * Ids of endless stores already processed in this extraction.
     */
    private final Set<String> stores = new HashSet<>();

    private DeathEnchantments(ServerPlayer player) { this.player = player; }

    public static void extract(ServerPlayer player) {
        DeathEnchantments extraction = new DeathEnchantments(player);
        extraction.container(player.getInventory());
        extraction.container(player.getEnderChestInventory());
        net.minecraft.world.item.ItemStack carried = player.containerMenu.getCarried();
        // The carried stack is replaced by the result, which is EMPTY if it was an enchanted book
        // with parts.
        player.containerMenu.setCarried(extraction.stack(carried, 0));
        EndlessShulker.flush();
        UniqueEnchants.save();
        player.getInventory().setChanged();
        player.getEnderChestInventory().setChanged();
    }

    private void container(Container container) {
        for (int index = 0; index < container.getContainerSize(); index++)
            container.setItem(index, stack(container.getItem(index), 0));
        container.setChanged();
    }

    private void drop(ItemStack drop) {
        // Spawns the drop at the player's position, 0.3 blocks above the feet, with the default
        // pickup delay.
        ItemEntity entity = new ItemEntity(player.level(), player.getX(), player.getY() + .3, player.getZ(), drop);
        entity.setDefaultPickUpDelay();
        player.level().addFreshEntity(entity);
    }

    private ItemStack stack(ItemStack stack, int depth) {
        // Returns a stack unchanged if it is empty, was already visited, or lies more than 64
        // levels deep.
        if (stack.isEmpty() || !visited.add(stack) || depth > 64) return stack;
        ItemContainerContents contents = stack.get(DataComponents.CONTAINER);
        if (contents != null) {
            ArrayList<ItemStack> updated = new ArrayList<>();
            // itemCopies yields copies, so the processed children are written back through
            // copyWithContents. Empty results are kept in this list.
            contents.itemCopies().forEach(child -> updated.add(stack(child, depth + 1)));
            stack.set(DataComponents.CONTAINER, contents.copyWithContents(updated.stream()));
        }
        net.minecraft.world.item.component.BundleContents bundle =
                stack.get(DataComponents.BUNDLE_CONTENTS);
        if (bundle != null) {
            ArrayList<ItemStack> updated = new ArrayList<>();
            bundle.itemCopies().forEach(child -> {
                ItemStack result = stack(child, depth + 1);
                // Unlike container contents, bundle entries that become empty are dropped from the
                // list.
                if (!result.isEmpty()) updated.add(result);
            });
            stack.set(DataComponents.BUNDLE_CONTENTS, bundle.copyWithContents(updated.stream()));
        }
        String storage = EndlessShulker.id(stack);
        // Each store id is processed once. Its items are replaced in place and the store is marked
        // dirty.
        if (EndlessShulker.shulker(stack) && !storage.isEmpty() && stores.add(storage)) {
            EndlessShulker.Store store = EndlessShulker.store(storage);
            for (int slot = 0; slot < store.items.size(); slot++)
                store.items.set(slot, stack(store.items.get(slot), depth + 1));
            EndlessShulker.markDirty(stack);
        }

        var parts = CombinedEnchantments.parts(stack);
        if (parts.isEmpty()) return stack;
        // An enchanted book is dropped whole as a copy, and EMPTY is returned so its slot is
        // cleared.
        if (stack.is(net.minecraft.world.item.Items.ENCHANTED_BOOK)) {
            UniqueEnchants.activate(stack); UniqueEnchants.identify(stack); drop(stack.copy());
            return ItemStack.EMPTY;
        }
        // The source item's identity is needed to decide which ownership claims may be
        // transferred.
        String from = UniqueEnchants.identify(stack);
        // Makes one book per level of each enchantment; for example, two levels of one enchantment
        // give two books.
        parts.forEach((enchantment, levels) -> levels.forEach(level -> {
            ItemStack drop = new ItemStack(net.minecraft.world.item.Items.ENCHANTED_BOOK);
            CombinedEnchantments.add(drop, enchantment, level);
            UniqueEnchants.activate(drop);
            String to = UniqueEnchants.identify(drop);
            String claim = UniqueEnchants.claimKey(enchantment, level);
            // An unowned claim goes to the new book, and a claim owned by the source item is
            // transferred to it. A claim owned by any other item is left alone.
            String owner = UniqueEnchants.LEDGER.owner(claim);
            if (owner == null) UniqueEnchants.LEDGER.claim(claim, to);
            else if (owner.equals(from)) UniqueEnchants.LEDGER.transfer(claim, from, to);
            ItemActions.prepare(drop);
            drop(drop);
        }));
        // The source item stays in its slot but loses its combined parts, its stored enchantments
        // and its added actions.
        CombinedEnchantments.write(stack, Map.of());
        stack.remove(DataComponents.STORED_ENCHANTMENTS);
        ItemActions.clearAdded(stack);
        return stack;
    }
}
