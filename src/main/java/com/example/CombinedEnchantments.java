package com.example;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;

/** One enchantment held as several levels ("parts") acts as their sum, capped at 255; the parts are kept in custom data. */
public final class CombinedEnchantments {
    public static final String LEVELS = "uniqueenchants_levels";
    public static final int MAX = 255;

    /** The stored (books) or regular enchantments, each as its parts; a level whose saved parts don't add up is one part. */
    public static Map<Holder<Enchantment>, SortedSet<Integer>> parts(ItemStack stack) {
        Map<Holder<Enchantment>, SortedSet<Integer>> parts = new LinkedHashMap<>();
        if (stack.isEmpty()) return parts;
        ItemEnchantments enchantments = EnchantmentHelper.getEnchantmentsForCrafting(stack);
        CompoundTag saved = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getCompoundOrEmpty(LEVELS);
        for (Holder<Enchantment> enchantment : enchantments.keySet()) {
            int level = enchantments.getLevel(enchantment);
            if (level <= 0) continue;
            int[] levels = Arrays.stream(saved.getIntArray(UniqueEnchants.key(enchantment)).orElse(new int[0]))
                .filter(v -> v > 0 && v <= MAX).distinct().toArray();
            TreeSet<Integer> set = new TreeSet<>();
            if (levels.length > 0 && Math.min(MAX, Arrays.stream(levels).sum()) == level) Arrays.stream(levels).forEach(set::add);
            else set.add(level);
            parts.put(enchantment, set);
        }
        return parts;
    }

    /** Sets the enchantment component to the parts' capped sums and saves the parts; an empty map removes both. */
    public static void write(ItemStack stack, Map<Holder<Enchantment>, ? extends Collection<Integer>> parts) {
        ItemEnchantments.Mutable enchantments = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        CompoundTag levels = new CompoundTag();
        parts.forEach((enchantment, values) -> {
            int[] valid = values.stream().mapToInt(Integer::intValue).filter(v -> v > 0 && v <= MAX).distinct().sorted().toArray();
            if (valid.length == 0) return;
            enchantments.set(enchantment, Math.min(MAX, Arrays.stream(valid).sum()));
            levels.putIntArray(UniqueEnchants.key(enchantment), valid);
        });
        ItemEnchantments result = enchantments.toImmutable();
        EnchantmentHelper.setEnchantments(stack, result);
        // Enchanted books mirror their stored enchantments in the regular component (ItemActions.prepare); keep it in step.
        if (stack.is(Items.ENCHANTED_BOOK) && stack.has(DataComponents.ENCHANTMENTS)) stack.set(DataComponents.ENCHANTMENTS, result);
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> { if (levels.isEmpty()) tag.remove(LEVELS); else tag.put(LEVELS, levels); });
    }

    public static void add(ItemStack stack, Holder<Enchantment> enchantment, int level) {
        Map<Holder<Enchantment>, SortedSet<Integer>> parts = parts(stack);
        parts.computeIfAbsent(enchantment, k -> new TreeSet<>()).add(level);
        write(stack, parts);
    }

    /** The ledger claims of every part. */
    public static Set<String> claims(ItemStack stack) {
        Set<String> claims = new TreeSet<>();
        parts(stack).forEach((enchantment, levels) -> levels.forEach(level -> claims.add(UniqueEnchants.claimKey(enchantment, level))));
        return claims;
    }
}
