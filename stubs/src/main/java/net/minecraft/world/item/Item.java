// Stand-in for Minecraft 26.1 (Item), not the real game code.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.entity.projectile.arrow.*;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;
import static net.minecraft.core.component.DataComponents.*;
import static net.minecraft.world.item.enchantment.EnchantmentHelper.level;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    final Map<DataComponentType<?>, Object> components;
    final double[] attack;

    public Item(Properties p) { components = Map.copyOf(p.components); attack = p.attack; }
    public Item asItem() { return this; }
    public ItemStack getDefaultInstance() { return new ItemStack(this); }
    public Identifier identifier() { return BuiltInRegistries.ITEM.getKey(this); }
    public static String title(String id) {
        var b = new StringBuilder();
        for (var w : id.split("_")) b.append(b.isEmpty() ? "" : " ").append(w.matches("of|the") ? w : Character.toUpperCase(w.charAt(0)) + w.substring(1));
        return b.toString();
    }
    public InteractionResult use(Level l, Player p, InteractionHand hand) {
        var s = p.getItemInHand(hand);
        Consumable c = s.get(CONSUMABLE);
        if (c != null) return c.startConsuming(p, s, hand);
        // The game handles fishing in its fishing rod item and bow shooting in its bow item, while
        // here the base Item does both through identity and type checks.
        if (this == Items.FISHING_ROD) {
            if (!(l instanceof ServerLevel sl)) {}
            else if (p.fishing != null) s.hurtAndBreak(p.fishing.retrieve(s), p, hand);
            else Projectile.spawnProjectile(new FishingHook(p, l, level(s, Enchantments.k("luck_of_the_sea")), level(s, Enchantments.k("lure")) * 100), sl, s, h -> {});
            return InteractionResult.SUCCESS;
        }
        if (getUseDuration(s, p) == 0 || this instanceof ProjectileWeaponItem && p.getProjectile(s).isEmpty()) return InteractionResult.PASS;
        p.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }
    public InteractionResult useOn(UseOnContext c) { return InteractionResult.PASS; }
    public ItemStack finishUsingItem(ItemStack s, Level l, LivingEntity e) { Consumable c = s.get(CONSUMABLE); return c != null ? c.onConsume(l, e, s) : s; }
    public boolean releaseUsing(ItemStack s, Level l, LivingEntity e, int r) {
        float t = (72000 - r) / 20F, power = Math.min(1, (t * t + t * 2) / 3);
        if (!(this instanceof ProjectileWeaponItem && e instanceof Player p) || power < .1F) return false;
        var ammo = p.getProjectile(s);
        if (ammo.isEmpty()) return false;
        if (l instanceof ServerLevel sl) {
            boolean infinite = p.hasInfiniteMaterials() || ammo.is(Items.ARROW) && level(s, Enchantments.k("infinity")) > 0;
            AbstractArrow arrow = Projectile.spawnProjectileFromRotation((w, o, shot) -> new Arrow(w, o, shot, s), sl, infinite ? ammo.copyWithCount(1) : ammo.split(1), p, 0, power * 3, 1);
            arrow.pickup = infinite ? AbstractArrow.Pickup.CREATIVE_ONLY : AbstractArrow.Pickup.ALLOWED;
            s.hurtAndBreak(1, p, InteractionHand.MAIN_HAND);
        }
        return true;
    }
    public void onUseTick(Level l, LivingEntity e, ItemStack s, int r) {}
    public boolean useOnRelease(ItemStack s) { return false; }
    public int getUseDuration(ItemStack s, LivingEntity e) { Consumable c = s.get(CONSUMABLE); return c != null ? c.consumeTicks() : getUseAnimation(s) != ItemUseAnimation.NONE ? 72000 : 0; }
    public ItemUseAnimation getUseAnimation(ItemStack s) {
        Consumable c = s.get(CONSUMABLE);
        return c != null ? c.animation() : this instanceof ProjectileWeaponItem ? ItemUseAnimation.BOW : s.has(BLOCKS_ATTACKS) ? ItemUseAnimation.BLOCK
            : s.has(KINETIC_WEAPON) ? ItemUseAnimation.SPEAR : ItemUseAnimation.NONE;
    }
    public float getAttackDamageBonus(Entity t, float d, DamageSource s) { return 0; }
    public DamageSource getDamageSource(LivingEntity a) { return null; }

    public interface TooltipContext { TooltipContext EMPTY = new TooltipContext() {}; }

    public static class Properties {
        final Map<DataComponentType<?>, Object> components = new HashMap<>();
        double[] attack;

        public Properties() { stacksTo(64).component(ENCHANTMENTS, ItemEnchantments.EMPTY); }
        /**
         * The id is ignored here, while the game stores it and fails to build an item whose id was
         * never set.
         */
        public Properties setId(ResourceKey<Item> id) { return this; }
        public <T> Properties component(DataComponentType<T> t, T v) { components.put(t, v); return this; }
        public Properties stacksTo(int n) { return component(MAX_STACK_SIZE, n); }
        public Properties durability(int max) { return component(MAX_DAMAGE, max).stacksTo(1).component(DAMAGE, 0); }
        /**
         * Does nothing here, while the game gives the item resistance to fire damage.
         */
        public Properties fireResistant() { return this; }
        public Properties rarity(Rarity r) { return component(RARITY, r); }
        public Properties food(FoodProperties f) { return component(FOOD, f).component(CONSUMABLE, new Consumable(1.6F, ItemUseAnimation.EAT)); }
        /**
         * The game takes a full set of attribute modifiers, while here only a main-hand base
         * damage and speed pair is kept.
         */
        public Properties attributes(double damage, double speed) { attack = new double[] {damage, speed}; return this; }
    }
}
