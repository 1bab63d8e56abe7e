// Stand-in for Minecraft 26.1 (ItemStack), not the real game code.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;
import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.core.Holder;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;
import static net.minecraft.core.component.DataComponents.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0, new HashMap<>());
    /**
     * Both codecs are the same here, while in the game only the optional codec accepts empty
     * stacks and the plain one refuses them.
     */
    public static final Codec<ItemStack> OPTIONAL_CODEC = Codec.of(ItemStack::save, t -> parse(c(t))), CODEC = OPTIONAL_CODEC;
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this(item.asItem(), count, new HashMap<>(item.asItem().components)); }
    private ItemStack(Item item, int count, Map<DataComponentType<?>, Object> components) { this.item = item; this.count = count; this.components = components; }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public boolean is(Item i) { return getItem() == i; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int n) { count = n; }
    public void grow(int n) { setCount(count + n); }
    public void shrink(int n) { grow(-n); }
    public void consume(int n, LivingEntity owner) { if (!(owner instanceof Player p && p.hasInfiniteMaterials())) shrink(n); }
    public ItemStack split(int n) { n = Math.min(n, getCount()); var part = copyWithCount(n); shrink(n); return part; }
    public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count, new HashMap<>(components)); }
    public ItemStack copyAndClear() { var c = copy(); setCount(0); return c; }
    public ItemStack copyWithCount(int n) { var c = copy(); if (!c.isEmpty()) c.setCount(n); return c; }
    public ItemStack transmuteCopy(ItemLike target) { if (isEmpty()) return EMPTY; var r = new ItemStack(target, count); changes().forEach(r::put); return r; }
    private Object put(DataComponentType<?> t, Object v) { return v == null ? components.remove(t) : components.put(t, v); }
    private Map<DataComponentType<?>, Object> changes() {
        var d = item.components;
        var out = new HashMap<DataComponentType<?>, Object>();
        for (var t : d.keySet()) if (!has(t)) out.put(t, null);
        components.forEach((t, v) -> { if (!v.equals(d.get(t))) out.put(t, v); });
        return out;
    }

    public <T> T get(DataComponentType<? extends T> t) { return (T) components.get(t); }
    public <T> T getOrDefault(DataComponentType<? extends T> t, T or) { T v = get(t); return v != null ? v : or; }
    public boolean has(DataComponentType<?> t) { return components.containsKey(t); }
    public <T> T set(DataComponentType<T> t, T v) { return isEmpty() ? null : (T) put(t, v); }
    public <T> T remove(DataComponentType<? extends T> t) { return set((DataComponentType<T>) t, null); }
    public void applyComponents(DataComponentMap map) { for (var t : map.keySet()) set((DataComponentType) t, map.get(t)); }
    public DataComponentMap getComponents() { var b = DataComponentMap.builder(); components.forEach((t, v) -> b.set((DataComponentType) t, v)); return b.build(); }
    public ItemEnchantments getEnchantments() { return getOrDefault(ENCHANTMENTS, ItemEnchantments.EMPTY); }
    public void enchant(Holder<Enchantment> e, int level) { EnchantmentHelper.updateEnchantments(this, m -> m.upgrade(e, level)); }
    public int getMaxStackSize() { return getOrDefault(MAX_STACK_SIZE, 1); }
    public boolean isStackable() { return getMaxStackSize() > 1 && !isDamaged(); }
    /**
     * Names come from title-casing the id path here, ignoring the custom names and translations
     * the game uses.
     */
    public Component getHoverName() { return Component.literal(Item.title(getItem().identifier().getPath())); }
    public void forEachModifier(EquipmentSlot slot, BiConsumer<Holder<Attribute>, AttributeModifier> f) {
        if (slot == EquipmentSlot.MAINHAND && !isEmpty() && item.attack != null) { f.accept(Attributes.ATTACK_DAMAGE, mod("damage", item.attack[0])); f.accept(Attributes.ATTACK_SPEED, mod("speed", item.attack[1])); }
    }
    private static AttributeModifier mod(String id, double v) { return new AttributeModifier(Identifier.withDefaultNamespace("base_attack_" + id), v, AttributeModifier.Operation.ADD_VALUE); }

    public boolean isDamageableItem() { return has(MAX_DAMAGE) && has(DAMAGE); }
    public boolean isDamaged() { return isDamageableItem() && getDamageValue() > 0; }
    public int getMaxDamage() { return getOrDefault(MAX_DAMAGE, 0); }
    public int getDamageValue() { return getOrDefault(DAMAGE, 0); }
    public void setDamageValue(int d) { set(DAMAGE, Math.clamp(d, 0, getMaxDamage())); }
    public int processDurabilityChange(int n, ServerLevel l, ServerPlayer p) { return !isDamageableItem() || p != null && p.hasInfiniteMaterials() ? 0 : n > 0 ? EnchantmentHelper.processDurabilityChange(l, this, n) : n; }
    private void damage(int n, LivingEntity e, boolean keep) {
        if (!(e.level() instanceof ServerLevel l) || (n = processDurabilityChange(n, l, e instanceof ServerPlayer p ? p : null)) == 0) return;
        setDamageValue(keep ? Math.min(getDamageValue() + n, getMaxDamage() - 1) : getDamageValue() + n);
        if (getDamageValue() >= getMaxDamage()) shrink(1);
    }
    public void hurtAndBreak(int n, LivingEntity e, EquipmentSlot slot) { damage(n, e, false); }
    public void hurtAndBreak(int n, LivingEntity e, InteractionHand hand) { damage(n, e, false); }
    public void hurtWithoutBreaking(int n, Player p) { damage(n, p, true); }
    public boolean hurtEnemy(LivingEntity t, LivingEntity a) { return has(WEAPON); }
    public void postHurtEnemy(LivingEntity t, LivingEntity a) { Weapon w = get(WEAPON); if (w != null) damage(w.itemDamagePerAttack(), a, false); }
    /**
     * The block state is ignored here, while the game picks a speed from the tool's per-block
     * rules before falling back to the default.
     */
    public float getDestroySpeed(BlockState state) { Tool t = get(TOOL); return t != null ? t.defaultMiningSpeed() : 1; }

    public InteractionResult use(Level l, Player p, InteractionHand hand) { return getItem().use(l, p, hand); }
    public InteractionResult useOn(UseOnContext c) { return getItem().useOn(c); }
    public ItemStack finishUsingItem(Level l, LivingEntity e) { return getItem().finishUsingItem(this, l, e); }
    public void releaseUsing(Level l, LivingEntity e, int r) { getItem().releaseUsing(this, l, e, r); }
    public void onUseTick(Level l, LivingEntity e, int r) {
        KineticWeapon k = get(KINETIC_WEAPON);
        if (k != null) k.damageEntities(this, r, e, e.getUsedItemHand() == InteractionHand.OFF_HAND ? EquipmentSlot.OFFHAND : EquipmentSlot.MAINHAND);
        getItem().onUseTick(l, e, this, r);
    }
    public boolean useOnRelease() { return getItem().useOnRelease(this); }
    public int getUseDuration(LivingEntity e) { return getItem().getUseDuration(this, e); }
    public ItemUseAnimation getUseAnimation() { return getItem().getUseAnimation(this); }
    /**
     * Empty here, while the game records crafting statistics and runs item-specific crafting
     * behaviour.
     */
    public void onCraftedBy(Player p, int n) {}
    public DamageSource getDamageSource(LivingEntity a) { var s = getItem().getDamageSource(a); return s != null ? s : a instanceof Player p ? a.damageSources().playerAttack(p) : a.damageSources().mobAttack(a); }
    /**
     * Lists only the name and enchantments here, while the game also shows lore, attributes,
     * durability and other component lines.
     */
    public List<Component> getTooltipLines(Item.TooltipContext c, Player p, TooltipFlag f) {
        var d = getOrDefault(TOOLTIP_DISPLAY, TooltipDisplay.DEFAULT);
        if (d.hideTooltip()) return List.of();
        List<Component> lines = new ArrayList<>(List.of(getHoverName()));
        for (var t : List.of(STORED_ENCHANTMENTS, ENCHANTMENTS)) if (!d.hiddenComponents().contains(t)) getOrDefault(t, ItemEnchantments.EMPTY).entrySet().forEach(e -> lines.add(Enchantment.getFullname(e.getKey(), e.getValue())));
        return lines;
    }
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.getItem() == b.getItem() && (a.isEmpty() || a.components.equals(b.components)); }

    private static CompoundTag c(Tag t) { return t.asCompound().orElseGet(CompoundTag::new); }
    private static ListTag l(Tag t) { return t.asList().orElseGet(ListTag::new); }
    /**
     * Only these value types are written, so any other changed component gives null and is left
     * out of the saved tag, while the game's codec encodes every component.
     */
    private static Tag write(Object v) {
        return switch (v) {
            case Integer i -> IntTag.valueOf(i);
            case CustomData d -> d.copyTag();
            case ItemEnchantments e -> e.save();
            case ItemContainerContents n -> n.saved().copy();
            case BundleContents n -> n.saved().copy();
            default -> null;
        };
    }
    /**
     * Reading knows only these ids, so any other saved component is dropped, unlike the game.
     */
    private static Object read(String id, Tag t) {
        return switch (id.replace("minecraft:", "")) {
            case "custom_data" -> new CustomData(c(t).copy());
            case "enchantments", "stored_enchantments" -> ItemEnchantments.parse(t);
            case "container" -> new ItemContainerContents(l(t));
            case "bundle_contents" -> new BundleContents(l(t));
            case "damage", "max_damage", "max_stack_size" -> t.asInt().orElse(null);
            default -> null;
        };
    }
    public CompoundTag save() {
        var tag = new CompoundTag();
        if (isEmpty()) return tag;
        tag.putString("id", item.identifier().toString());
        tag.putInt("count", count);
        var ch = new CompoundTag();
        changes().forEach((t, m) -> { Tag v = m == null ? new CompoundTag() : write(m); if (v != null) ch.put((m == null ? "!" : "") + BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(t), v); });
        if (!ch.isEmpty()) tag.put("components", ch);
        return tag;
    }
    public static ItemStack parse(CompoundTag tag) {
        var id = Identifier.tryParse(tag.getStringOr("id", ""));
        var item = id == null ? null : BuiltInRegistries.ITEM.getValue(id);
        int n = tag.getIntOr("count", 1);
        if (item == null || item == Items.AIR || n <= 0) return EMPTY;
        var s = new ItemStack(item, n);
        for (var e : tag.getCompoundOrEmpty("components").entrySet()) {
            String k = e.getKey();
            boolean del = k.startsWith("!");
            var t = BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(Identifier.parse(del ? k.substring(1) : k));
            Object v = del ? null : read(k, e.getValue());
            if (t != null && (del || v != null)) s.put(t, v);
        }
        return s;
    }
}
