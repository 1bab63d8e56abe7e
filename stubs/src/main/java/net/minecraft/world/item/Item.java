// Stand-in for Minecraft 26.1 (Item + Item.Properties), not the real game code.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/** An item type: id, default components and the use behaviour driven by them (consumable, blocking, kinetic). */
public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final Map<DataComponentType<?>, Object> components;
    private final ResourceKey<Item> id;
    private final List<Map.Entry<Holder<Attribute>, AttributeModifier>> mainHandModifiers;

    public Item(Properties properties) {
        components = Collections.unmodifiableMap(new LinkedHashMap<>(properties.components));
        id = properties.id;
        mainHandModifiers = List.copyOf(properties.modifiers);
    }

    @Override public Item asItem() { return this; }
    public Map<DataComponentType<?>, Object> defaultComponents() { return components; }
    public ItemStack getDefaultInstance() { return new ItemStack(this); }
    public int getDefaultMaxStackSize() { return (Integer) components.getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }
    /** Attribute modifiers applied while held in the main hand (attack damage/speed of weapons and tools). */
    public List<Map.Entry<Holder<Attribute>, AttributeModifier>> mainHandModifiers() { return mainHandModifiers; }

    public Identifier identifier() {
        Identifier key = BuiltInRegistries.ITEM.getKey(this);
        return key != null ? key : id != null ? id.identifier() : Identifier.withDefaultNamespace("unregistered");
    }
    /** The id path in title case ("orbital_sword" -> "Orbital Sword"); the stand-in reads no lang files. */
    public Component getName(ItemStack stack) {
        StringBuilder b = new StringBuilder();
        for (String w : identifier().getPath().split("_")) if (!w.isEmpty()) b.append(b.isEmpty() ? "" : " ").append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
        return Component.literal(b.toString());
    }

    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        Consumable consumable = stack.get(DataComponents.CONSUMABLE);
        if (consumable != null) return consumable.startConsuming(player, stack, hand);
        if (stack.has(DataComponents.BLOCKS_ATTACKS) || stack.has(DataComponents.KINETIC_WEAPON)) {
            player.startUsingItem(hand);
            return InteractionResult.CONSUME;
        }
        return InteractionResult.PASS;
    }
    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        Consumable consumable = stack.get(DataComponents.CONSUMABLE);
        return consumable != null ? consumable.onConsume(level, entity, stack) : stack;
    }
    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int remainingTicks) { return false; }
    public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int remainingTicks) {}
    public boolean useOnRelease(ItemStack stack) { return false; }
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        Consumable consumable = stack.get(DataComponents.CONSUMABLE);
        if (consumable != null) return consumable.consumeTicks();
        return stack.has(DataComponents.BLOCKS_ATTACKS) || stack.has(DataComponents.KINETIC_WEAPON) ? 72000 : 0;
    }
    public ItemUseAnimation getUseAnimation(ItemStack stack) {
        Consumable consumable = stack.get(DataComponents.CONSUMABLE);
        if (consumable != null) return consumable.animation();
        if (stack.has(DataComponents.BLOCKS_ATTACKS)) return ItemUseAnimation.BLOCK;
        return stack.has(DataComponents.KINETIC_WEAPON) ? ItemUseAnimation.SPEAR : ItemUseAnimation.NONE;
    }
    public float getAttackDamageBonus(Entity target, float damage, DamageSource source) { return 0.0F; }
    public DamageSource getDamageSource(LivingEntity attacker) { return null; }
    public void onCraftedBy(ItemStack stack, Player player) {}

    @Override public String toString() { return identifier().toString(); }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
        static TooltipContext of(Level level) { return EMPTY; }
    }

    public static class Properties {
        private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();
        private ResourceKey<Item> id;
        private final List<Map.Entry<Holder<Attribute>, AttributeModifier>> modifiers = new ArrayList<>();

        public Properties() { component(DataComponents.MAX_STACK_SIZE, 64); component(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY); }

        public Properties setId(ResourceKey<Item> id) { this.id = id; return this; }
        public <T> Properties component(DataComponentType<T> type, T value) {
            if (value == null) components.remove(type); else components.put(type, value);
            return this;
        }
        public Properties stacksTo(int size) { return component(DataComponents.MAX_STACK_SIZE, size); }
        public Properties durability(int max) { return component(DataComponents.MAX_DAMAGE, max).component(DataComponents.MAX_STACK_SIZE, 1).component(DataComponents.DAMAGE, 0); }
        /** Item entities do not burn in the stand-in, so this changes nothing. */
        public Properties fireResistant() { return this; }
        public Properties rarity(Rarity rarity) { return component(DataComponents.RARITY, rarity); }
        /** Main-hand attack damage and speed bonuses (added to the player's base values), as weapons have. */
        public Properties attributes(double attackDamage, double attackSpeed) {
            modifiers.add(Map.entry(Attributes.ATTACK_DAMAGE, new AttributeModifier(Identifier.withDefaultNamespace("base_attack_damage"), attackDamage, AttributeModifier.Operation.ADD_VALUE)));
            modifiers.add(Map.entry(Attributes.ATTACK_SPEED, new AttributeModifier(Identifier.withDefaultNamespace("base_attack_speed"), attackSpeed, AttributeModifier.Operation.ADD_VALUE)));
            return this;
        }
        public Properties food(FoodProperties food) { return food(food, Consumable.food()); }
        public Properties food(FoodProperties food, Consumable consumable) { return component(DataComponents.FOOD, food).component(DataComponents.CONSUMABLE, consumable); }
    }
}
