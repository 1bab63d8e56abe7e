// Stand-in for Minecraft 26.1 (ItemEnchantments), not the real game code.
package net.minecraft.world.item.enchantment;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.*;
import net.minecraft.resources.Identifier;

public record ItemEnchantments(Map<Holder<Enchantment>, Integer> levels) {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());

    public int getLevel(Holder<Enchantment> e) { return levels.getOrDefault(e, 0); }
    public Set<Holder<Enchantment>> keySet() { return levels.keySet(); }
    public Set<Map.Entry<Holder<Enchantment>, Integer>> entrySet() { return levels.entrySet(); }
    public boolean isEmpty() { return levels.isEmpty(); }
    public CompoundTag save() {
        var tag = new CompoundTag();
        var map = new CompoundTag();
        levels.forEach((h, l) -> map.putInt(h.getRegisteredName(), l));
        tag.put("levels", map);
        return tag;
    }
    public static ItemEnchantments parse(Tag tag) {
        var m = new Mutable(EMPTY);
        for (var e : tag.asCompound().orElseGet(CompoundTag::new).getCompoundOrEmpty("levels").entrySet())
            if (e.getValue() instanceof NumericTag n) RegistryAccess.STANDIN.<Enchantment>registry(Registries.ENCHANTMENT).get(Identifier.parse(e.getKey())).ifPresent(h -> m.set(h, n.intValue()));
        return m.toImmutable();
    }

    public static class Mutable {
        private final Map<Holder<Enchantment>, Integer> levels;

        public Mutable(ItemEnchantments from) { levels = new LinkedHashMap<>(from.levels); }
        public void set(Holder<Enchantment> e, int level) { if (level <= 0) levels.remove(e); else levels.put(e, Math.min(level, 255)); }
        public void upgrade(Holder<Enchantment> e, int level) { set(e, Math.max(level, getLevel(e))); }
        public void removeIf(Predicate<Holder<Enchantment>> filter) { levels.keySet().removeIf(filter); }
        public int getLevel(Holder<Enchantment> e) { return levels.getOrDefault(e, 0); }
        public ItemEnchantments toImmutable() { return new ItemEnchantments(new LinkedHashMap<>(levels)); }
    }
}
