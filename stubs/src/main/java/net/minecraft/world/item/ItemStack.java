// Stand-in for Minecraft 26.1 (ItemStack), not the real game code.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;
import java.util.*;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.UnaryOperator;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** Item + count + a mutable component map that starts as a copy of the item's default components. */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0, new LinkedHashMap<>());
    /** EMPTY <-> {}; otherwise {id, count, components} as written by save(). */
    public static final Codec<ItemStack> OPTIONAL_CODEC = Codec.of(ItemStack::save, t -> parse(t.asCompound().orElseGet(CompoundTag::new)));
    public static final Codec<ItemStack> CODEC = OPTIONAL_CODEC;

    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this(item.asItem(), count, new LinkedHashMap<>(item.asItem().defaultComponents())); }
    private ItemStack(Item item, int count, Map<DataComponentType<?>, Object> components) { this.item = item; this.count = count; this.components = components; }

    // ---- item and count ----
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public boolean is(Item other) { return getItem() == other; }
    public boolean is(ItemLike other) { return getItem() == other.asItem(); }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void grow(int amount) { setCount(count + amount); }
    public void shrink(int amount) { grow(-amount); }
    /** Used up unless the owner has infinite materials (creative). */
    public void consume(int amount, LivingEntity owner) {
        if (!(owner instanceof Player player) || !player.hasInfiniteMaterials()) shrink(amount);
    }
    public ItemStack split(int amount) {
        int n = Math.min(amount, getCount());
        ItemStack part = copyWithCount(n);
        shrink(n);
        return part;
    }
    public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count, new LinkedHashMap<>(components)); }
    public ItemStack copyWithCount(int count) { if (isEmpty()) return EMPTY; ItemStack c = copy(); c.setCount(count); return c; }
    /** Same count and changed components on another item (components equal to the old item's defaults take the new defaults). */
    public ItemStack transmuteCopy(ItemLike target) { return transmuteCopy(target, getCount()); }
    public ItemStack transmuteCopy(ItemLike target, int count) {
        if (isEmpty()) return EMPTY;
        ItemStack result = new ItemStack(target, count);
        Map<DataComponentType<?>, Object> defaults = item.defaultComponents();
        for (DataComponentType<?> type : union(defaults.keySet(), components.keySet())) {
            Object mine = components.get(type);
            if (Objects.equals(mine, defaults.get(type))) continue;
            if (mine == null) result.components.remove(type); else result.components.put(type, mine);
        }
        return result;
    }
    private static Set<DataComponentType<?>> union(Set<DataComponentType<?>> a, Set<DataComponentType<?>> b) { Set<DataComponentType<?>> s = new LinkedHashSet<>(a); s.addAll(b); return s; }

    // ---- components ----
    @SuppressWarnings("unchecked") public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }
    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) { T v = get(type); return v != null ? v : fallback; }
    public boolean has(DataComponentType<?> type) { return components.containsKey(type); }
    @SuppressWarnings("unchecked") public <T> T set(DataComponentType<T> type, T value) {
        if (isEmpty()) return null;
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }
    @SuppressWarnings("unchecked") public <T> T remove(DataComponentType<? extends T> type) { return isEmpty() ? null : (T) components.remove(type); }
    public <T> T update(DataComponentType<T> type, T fallback, UnaryOperator<T> updater) { return set(type, updater.apply(getOrDefault(type, fallback))); }
    @SuppressWarnings({"unchecked", "rawtypes"}) public void applyComponents(DataComponentMap map) {
        for (DataComponentType<?> type : map.keySet()) set((DataComponentType) type, map.get(type));
    }
    @SuppressWarnings({"unchecked", "rawtypes"}) public DataComponentMap getComponents() {
        DataComponentMap.Builder b = DataComponentMap.builder();
        components.forEach((t, v) -> b.set((DataComponentType) t, v));
        return b.build();
    }
    public ItemEnchantments getEnchantments() { return getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY); }
    public void enchant(Holder<Enchantment> enchantment, int level) {
        EnchantmentHelper.updateEnchantments(this, m -> m.upgrade(enchantment, level));
    }
    public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }
    public boolean isStackable() { return getMaxStackSize() > 1 && (!isDamageableItem() || !isDamaged()); }
    public Component getHoverName() {
        Component name = get(DataComponents.CUSTOM_NAME);
        return name != null ? name : getItem().getName(this);
    }
    public void forEachModifier(EquipmentSlot slot, BiConsumer<Holder<Attribute>, AttributeModifier> action) {
        if (slot == EquipmentSlot.MAINHAND && !isEmpty()) for (var e : item.mainHandModifiers()) action.accept(e.getKey(), e.getValue());
    }

    // ---- durability ----
    public boolean isDamageableItem() { return has(DataComponents.MAX_DAMAGE) && has(DataComponents.DAMAGE); }
    public boolean isDamaged() { return isDamageableItem() && getDamageValue() > 0; }
    public int getMaxDamage() { return getOrDefault(DataComponents.MAX_DAMAGE, 0); }
    public int getDamageValue() { return Math.clamp(getOrDefault(DataComponents.DAMAGE, 0), 0, getMaxDamage()); }
    public void setDamageValue(int damage) { set(DataComponents.DAMAGE, Math.clamp(damage, 0, getMaxDamage())); }
    /** Durability actually lost for `amount` (Unbreaking applied); 0 for undamageable items and creative players. */
    public int processDurabilityChange(int amount, ServerLevel level, ServerPlayer player) {
        if (!isDamageableItem()) return 0;
        if (player != null && player.hasInfiniteMaterials()) return 0;
        return amount > 0 ? EnchantmentHelper.processDurabilityChange(level, this, amount) : amount;
    }
    public void hurtAndBreak(int amount, ServerLevel level, ServerPlayer player, Consumer<Item> onBreak) {
        int change = processDurabilityChange(amount, level, player);
        if (change != 0) applyDamage(getDamageValue() + change, onBreak);
    }
    private void applyDamage(int damage, Consumer<Item> onBreak) {
        setDamageValue(damage);
        if (getDamageValue() >= getMaxDamage()) { Item broken = getItem(); shrink(1); onBreak.accept(broken); }
    }
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        if (entity.level() instanceof ServerLevel level) hurtAndBreak(amount, level, entity instanceof ServerPlayer p ? p : null, broken -> {});
    }
    public void hurtAndBreak(int amount, LivingEntity entity, InteractionHand hand) {
        hurtAndBreak(amount, entity, hand == InteractionHand.OFF_HAND ? EquipmentSlot.OFFHAND : EquipmentSlot.MAINHAND);
    }
    /** Loses durability but stops one short of breaking. */
    public void hurtWithoutBreaking(int amount, Player player) {
        if (player instanceof ServerPlayer sp && sp.level() instanceof ServerLevel level) {
            int change = processDurabilityChange(amount, level, sp);
            if (change != 0) applyDamage(Math.min(getDamageValue() + change, getMaxDamage() - 1), broken -> {});
        }
    }
    public boolean hurtEnemy(LivingEntity target, LivingEntity attacker) { return has(DataComponents.WEAPON); }
    public void postHurtEnemy(LivingEntity target, LivingEntity attacker) {
        Weapon weapon = get(DataComponents.WEAPON);
        if (weapon != null) hurtAndBreak(weapon.itemDamagePerAttack(), attacker, EquipmentSlot.MAINHAND);
    }
    public float getDestroySpeed(BlockState state) { Tool tool = get(DataComponents.TOOL); return tool != null ? tool.getMiningSpeed(state) : 1.0F; }

    // ---- use ----
    public InteractionResult use(Level level, Player player, InteractionHand hand) { return getItem().use(level, player, hand); }
    public InteractionResult useOn(UseOnContext context) { return getItem().useOn(context); }
    public ItemStack finishUsingItem(Level level, LivingEntity entity) { return getItem().finishUsingItem(this, level, entity); }
    public void releaseUsing(Level level, LivingEntity entity, int remainingTicks) { getItem().releaseUsing(this, level, entity, remainingTicks); }
    public void onUseTick(Level level, LivingEntity entity, int remainingTicks) {
        KineticWeapon kinetic = get(DataComponents.KINETIC_WEAPON);
        if (kinetic != null) {
            EquipmentSlot slot = entity.getUsedItemHand() == InteractionHand.OFF_HAND ? EquipmentSlot.OFFHAND : EquipmentSlot.MAINHAND;
            kinetic.damageEntities(this, remainingTicks, entity, slot);
        }
        getItem().onUseTick(level, entity, this, remainingTicks);
    }
    public boolean useOnRelease() { return getItem().useOnRelease(this); }
    public int getUseDuration(LivingEntity entity) { return getItem().getUseDuration(this, entity); }
    public ItemUseAnimation getUseAnimation() { return getItem().getUseAnimation(this); }
    public void onCraftedBy(Player player, int amount) { getItem().onCraftedBy(this, player); }
    /** The item's own source (mace smash) or a plain player/mob attack by the attacker. */
    public DamageSource getDamageSource(LivingEntity attacker) {
        DamageSource source = getItem().getDamageSource(attacker);
        if (source != null) return source;
        return attacker instanceof Player player ? attacker.damageSources().playerAttack(player) : attacker.damageSources().mobAttack(attacker);
    }

    /** Name, then stored and regular enchantments (unless hidden by TooltipDisplay); advanced: durability and id. */
    public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
        TooltipDisplay display = getOrDefault(DataComponents.TOOLTIP_DISPLAY, TooltipDisplay.DEFAULT);
        if (!flag.isCreative() && display.hideTooltip()) return List.of();
        List<Component> lines = new ArrayList<>();
        lines.add(getHoverName());
        for (DataComponentType<ItemEnchantments> type : List.of(DataComponents.STORED_ENCHANTMENTS, DataComponents.ENCHANTMENTS))
            if (display.shows(type)) getOrDefault(type, ItemEnchantments.EMPTY).entrySet().forEach(e -> lines.add(Enchantment.getFullname(e.getKey(), e.getValue())));
        if (flag.isAdvanced()) {
            if (isDamaged()) lines.add(Component.literal("Durability: " + (getMaxDamage() - getDamageValue()) + " / " + getMaxDamage()));
            lines.add(Component.literal(getItem().identifier().toString()));
        }
        return lines;
    }

    // ---- comparison ----
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem() && (a.isEmpty() && b.isEmpty() || a.components.equals(b.components));
    }
    public static boolean matches(ItemStack a, ItemStack b) { return a == b || a.getCount() == b.getCount() && isSameItemSameComponents(a, b); }
    public static boolean listMatches(List<ItemStack> a, List<ItemStack> b) {
        if (a.size() != b.size()) return false;
        for (int i = 0; i < a.size(); i++) if (!matches(a.get(i), b.get(i))) return false;
        return true;
    }
    public static int hashStackList(List<ItemStack> list) { int h = 0; for (ItemStack s : list) h = h * 31 + (s.isEmpty() ? 0 : s.item.hashCode() * 31 + s.components.hashCode() + s.count); return h; }

    // ---- NBT: the components the mod and WorldIndex read back ----
    private record Persisted<T>(String id, DataComponentType<T> type, Function<T, Tag> write, Function<Tag, T> read) {}
    private static CompoundTag compound(Tag t) { return t.asCompound().orElseGet(CompoundTag::new); }
    private static ListTag list(java.util.stream.Stream<ItemStack> items) { ListTag l = new ListTag(); items.forEach(s -> l.add(s.save())); return l; }
    private static List<ItemStack> items(Tag t) { return t.asList().orElseGet(ListTag::new).stream().map(e -> parse(compound(e))).toList(); }
    private static final List<Persisted<?>> PERSISTED = List.of(
        new Persisted<>("custom_data", DataComponents.CUSTOM_DATA, CustomData::copyTag, t -> CustomData.of(compound(t))),
        new Persisted<>("enchantments", DataComponents.ENCHANTMENTS, ItemEnchantments::save, ItemEnchantments::parse),
        new Persisted<>("stored_enchantments", DataComponents.STORED_ENCHANTMENTS, ItemEnchantments::save, ItemEnchantments::parse),
        new Persisted<>("damage", DataComponents.DAMAGE, IntTag::valueOf, t -> t.asInt().orElse(0)),
        new Persisted<>("max_damage", DataComponents.MAX_DAMAGE, IntTag::valueOf, t -> t.asInt().orElse(0)),
        new Persisted<>("max_stack_size", DataComponents.MAX_STACK_SIZE, IntTag::valueOf, t -> t.asInt().orElse(64)),
        new Persisted<>("enchantment_glint_override", DataComponents.ENCHANTMENT_GLINT_OVERRIDE, ByteTag::valueOf, t -> t.asBoolean().orElse(false)),
        new Persisted<>("custom_name", DataComponents.CUSTOM_NAME, c -> StringTag.valueOf(c.getString()), t -> Component.literal(t.asString().orElse(""))),
        new Persisted<>("container", DataComponents.CONTAINER, c -> list(c.itemCopies()), t -> ItemContainerContents.fromItems(items(t))),
        new Persisted<>("bundle_contents", DataComponents.BUNDLE_CONTENTS, b -> list(b.itemCopies()), t -> new BundleContents(items(t))),
        new Persisted<>("weapon", DataComponents.WEAPON, w -> IntTag.valueOf(w.itemDamagePerAttack()), t -> new Weapon(t.asInt().orElse(1))),
        new Persisted<>("tool", DataComponents.TOOL, tool -> { CompoundTag c = new CompoundTag(); c.putFloat("default_mining_speed", tool.defaultMiningSpeed());
            c.putInt("damage_per_block", tool.damagePerBlock()); c.putBoolean("can_destroy_blocks_in_creative", tool.canDestroyBlocksInCreative()); return c; },
            t -> new Tool(List.of(), compound(t).getFloatOr("default_mining_speed", 1F), compound(t).getIntOr("damage_per_block", 1), compound(t).getBooleanOr("can_destroy_blocks_in_creative", true))));

    /** {id, count, components: changes against the item's defaults ("!id" marks a removed default)}; EMPTY saves as {}. */
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        if (isEmpty()) return tag;
        tag.putString("id", getItem().identifier().toString());
        tag.putInt("count", count);
        CompoundTag changes = new CompoundTag();
        for (Persisted<?> p : PERSISTED) save(p, changes);
        if (!changes.isEmpty()) tag.put("components", changes);
        return tag;
    }
    @SuppressWarnings("unchecked") private <T> void save(Persisted<T> p, CompoundTag out) {
        T mine = (T) components.get(p.type());
        if (Objects.equals(mine, item.defaultComponents().get(p.type()))) return;
        if (mine == null) out.put("!minecraft:" + p.id(), new CompoundTag()); else out.put("minecraft:" + p.id(), p.write().apply(mine));
    }
    public static ItemStack parse(CompoundTag tag) {
        Identifier id = Identifier.tryParse(tag.getStringOr("id", ""));
        Item item = id == null ? null : BuiltInRegistries.ITEM.getValue(id);
        if (item == null || item == Items.AIR || tag.getIntOr("count", 1) <= 0) return EMPTY;
        ItemStack stack = new ItemStack(item, tag.getIntOr("count", 1));
        CompoundTag comps = tag.getCompoundOrEmpty("components");
        for (Persisted<?> p : PERSISTED) {
            if (comps.contains("!minecraft:" + p.id())) stack.components.remove(p.type());
            Tag value = comps.get("minecraft:" + p.id());
            if (value != null) stack.components.put(p.type(), p.read().apply(value));
        }
        return stack;
    }

    @Override public String toString() { return getCount() + " " + getItem(); }
}
