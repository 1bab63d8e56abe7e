// Stand-in for Minecraft 26.1 (ItemEnchantments component), not the real game code.
package net.minecraft.world.item.enchantment;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.Tag;

/** Immutable enchantment -> level (1..255) map, insertion ordered. NBT: {levels:{"ns:id":lvl}}. */
public final class ItemEnchantments {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(new LinkedHashMap<>());
    private final Map<Holder<Enchantment>, Integer> levels;

    private ItemEnchantments(LinkedHashMap<Holder<Enchantment>, Integer> levels) { this.levels = Collections.unmodifiableMap(levels); }

    public int getLevel(Holder<Enchantment> enchantment) { return levels.getOrDefault(enchantment, 0); }
    public Set<Holder<Enchantment>> keySet() { return levels.keySet(); }
    public Set<Map.Entry<Holder<Enchantment>, Integer>> entrySet() { return levels.entrySet(); }
    public int size() { return levels.size(); }
    public boolean isEmpty() { return levels.isEmpty(); }

    public CompoundTag save() {
        CompoundTag map = new CompoundTag();
        levels.forEach((h, l) -> map.putInt(EnchantmentHelper.id(h), l));
        CompoundTag tag = new CompoundTag();
        tag.put("levels", map);
        return tag;
    }
    /** Reads {levels:{..}} or a flat map; unknown enchantment ids are dropped. */
    public static ItemEnchantments parse(Tag tag) {
        CompoundTag compound = tag.asCompound().orElseGet(CompoundTag::new);
        if (compound.get("levels") instanceof CompoundTag nested) compound = nested;
        Mutable m = new Mutable(EMPTY);
        for (Map.Entry<String, Tag> e : compound.entrySet())
            if (e.getValue() instanceof NumericTag n) EnchantmentHelper.holder(e.getKey()).ifPresent(h -> m.set(h, n.intValue()));
        return m.toImmutable();
    }

    @Override public boolean equals(Object o) { return o == this || o instanceof ItemEnchantments e && levels.equals(e.levels); }
    @Override public int hashCode() { return levels.hashCode(); }
    @Override public String toString() { return "ItemEnchantments" + levels; }

    public static class Mutable {
        private final LinkedHashMap<Holder<Enchantment>, Integer> levels;

        public Mutable(ItemEnchantments from) { levels = new LinkedHashMap<>(from.levels); }
        public void set(Holder<Enchantment> enchantment, int level) {
            if (level <= 0) levels.remove(enchantment); else levels.put(enchantment, Math.min(level, 255));
        }
        public void upgrade(Holder<Enchantment> enchantment, int level) {
            if (level > 0) levels.merge(enchantment, Math.min(level, 255), Math::max);
        }
        public void removeIf(Predicate<Holder<Enchantment>> filter) { levels.keySet().removeIf(filter); }
        public int getLevel(Holder<Enchantment> enchantment) { return levels.getOrDefault(enchantment, 0); }
        public Set<Holder<Enchantment>> keySet() { return levels.keySet(); }
        public ItemEnchantments toImmutable() { return levels.isEmpty() ? EMPTY : new ItemEnchantments(new LinkedHashMap<>(levels)); }
    }
}
