// Stand-in for Minecraft 26.1 (EnchantmentHelper), not the real game code.
package net.minecraft.world.item.enchantment;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Consumer;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

/**
 * Enchantment effects are hard-coded by vanilla id (the stand-in has no effect components):
 * Sharpness +0.5*lvl+0.5 damage; Power the same for arrows; Knockback +lvl, Punch +lvl for arrows; Density +0.5*lvl
 * per fallen block; Riptide spin strength 1.5+0.75*(lvl-1); Unbreaking skips each durability point with chance lvl/(lvl+1);
 * Fire Aspect ignites for 4 s per level; Lunge pushes the attacker 0.5*lvl along its look after a piercing attack. Smite/Bane/Impaling (entity tags) are not modelled.
 */
public final class EnchantmentHelper {
    private EnchantmentHelper() {}

    public static DataComponentType<ItemEnchantments> getComponentType(ItemStack stack) {
        return stack.is(Items.ENCHANTED_BOOK) ? DataComponents.STORED_ENCHANTMENTS : DataComponents.ENCHANTMENTS;
    }
    public static ItemEnchantments getEnchantmentsForCrafting(ItemStack stack) {
        return stack.getOrDefault(getComponentType(stack), ItemEnchantments.EMPTY);
    }
    public static void setEnchantments(ItemStack stack, ItemEnchantments enchantments) {
        stack.set(getComponentType(stack), enchantments);
    }
    public static ItemEnchantments updateEnchantments(ItemStack stack, Consumer<ItemEnchantments.Mutable> updater) {
        DataComponentType<ItemEnchantments> type = getComponentType(stack);
        ItemEnchantments.Mutable m = new ItemEnchantments.Mutable(stack.getOrDefault(type, ItemEnchantments.EMPTY));
        updater.accept(m);
        ItemEnchantments result = m.toImmutable();
        stack.set(type, result);
        return result;
    }
    public static boolean hasAnyEnchantments(ItemStack stack) {
        return !stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).isEmpty()
            || !stack.getOrDefault(DataComponents.STORED_ENCHANTMENTS, ItemEnchantments.EMPTY).isEmpty();
    }
    public static int getItemEnchantmentLevel(Holder<Enchantment> enchantment, ItemStack stack) {
        return stack.getEnchantments().getLevel(enchantment);
    }

    /** Level of the enchantment with that key among the stack's (non-stored) enchantments. */
    public static int level(ItemStack stack, ResourceKey<Enchantment> key) {
        if (stack == null || stack.isEmpty()) return 0;
        for (Map.Entry<Holder<Enchantment>, Integer> e : stack.getEnchantments().entrySet()) if (e.getKey().is(key)) return e.getValue();
        return 0;
    }

    private static boolean arrow(DamageSource source) { return source != null && source.getDirectEntity() instanceof AbstractArrow; }

    public static float modifyDamage(ServerLevel level, ItemStack weapon, Entity victim, DamageSource source, float damage) {
        int sharpness = level(weapon, Enchantments.SHARPNESS), power = arrow(source) ? level(weapon, Enchantments.POWER) : 0;
        if (sharpness > 0) damage += 0.5F * sharpness + 0.5F;
        if (power > 0) damage += 0.5F * power + 0.5F;
        return damage;
    }
    public static float modifyKnockback(ServerLevel level, ItemStack weapon, Entity victim, DamageSource source, float knockback) {
        return knockback + level(weapon, Enchantments.KNOCKBACK) + (arrow(source) ? level(weapon, Enchantments.PUNCH) : 0);
    }
    public static float modifyFallBasedDamage(ServerLevel level, ItemStack weapon, Entity victim, DamageSource source, float damage) {
        return damage + 0.5F * level(weapon, Enchantments.DENSITY);
    }
    /** After a hit: Fire Aspect sets a living target on fire for 4 s per level. */
    public static void doPostAttackEffects(ServerLevel level, Entity target, DamageSource source) {
        ItemStack weapon = source.getWeaponItem();
        if (weapon == null && source.getEntity() instanceof LivingEntity attacker) weapon = attacker.getMainHandItem();
        int fire = level(weapon, Enchantments.FIRE_ASPECT);
        if (fire > 0 && target instanceof LivingEntity) target.igniteForSeconds(4.0F * fire);
    }
    public static float getTridentSpinAttackStrength(ItemStack stack, LivingEntity user) {
        int riptide = level(stack, Enchantments.RIPTIDE);
        return riptide <= 0 ? 0.0F : 1.5F + 0.75F * (riptide - 1);
    }
    public static void doPostPiercingAttackEffects(ServerLevel level, LivingEntity user) {
        int lunge = level(user.getMainHandItem(), Enchantments.LUNGE);
        if (lunge <= 0) return;
        Vec3 push = user.getLookAngle().scale(0.5 * lunge);
        user.push(push.x, push.y, push.z);
    }
    /** Unbreaking: each point of durability loss is ignored with chance lvl/(lvl+1). */
    public static int processDurabilityChange(ServerLevel level, ItemStack stack, int amount) {
        int unbreaking = level(stack, Enchantments.UNBREAKING), kept = 0;
        for (int i = 0; i < amount; i++) if (unbreaking <= 0 || ThreadLocalRandom.current().nextInt(unbreaking + 1) == 0) kept++;
        return kept;
    }

    /** Stand-in helpers: "ns:path" of a holder, and the registered holder of an id. */
    public static String id(Holder<Enchantment> holder) { return holder.getRegisteredName(); }
    public static Optional<Holder<Enchantment>> holder(String id) {
        Identifier identifier = Identifier.tryParse(id);
        if (identifier == null) return Optional.empty();
        return RegistryAccess.STANDIN.<Enchantment>registry(Registries.ENCHANTMENT).get(identifier).map(h -> (Holder<Enchantment>) h);
    }
}
