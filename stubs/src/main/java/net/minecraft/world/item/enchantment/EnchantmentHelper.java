// Stand-in for Minecraft 26.1 (EnchantmentHelper), not the real game code.
package net.minecraft.world.item.enchantment;

import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Consumer;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import static net.minecraft.core.component.DataComponents.*;
import static net.minecraft.world.item.enchantment.Enchantments.*;

/**
 * Reads enchantment levels straight from the stack and applies fixed formulas for a few
 * enchantments, ignoring the level, victim and damage-source arguments. Minecraft instead runs
 * data-driven enchantment effect components. Density here adds 0.5 per level whatever the fall
 * distance, where Minecraft scales it by blocks fallen.
 */
public final class EnchantmentHelper {
    private static DataComponentType<ItemEnchantments> type(ItemStack s) { return s.is(Items.ENCHANTED_BOOK) ? STORED_ENCHANTMENTS : ENCHANTMENTS; }
    public static ItemEnchantments getEnchantmentsForCrafting(ItemStack s) { return s.getOrDefault(type(s), ItemEnchantments.EMPTY); }
    public static void setEnchantments(ItemStack s, ItemEnchantments e) { s.set(type(s), e); }
    public static ItemEnchantments updateEnchantments(ItemStack s, Consumer<ItemEnchantments.Mutable> f) {
        var m = new ItemEnchantments.Mutable(getEnchantmentsForCrafting(s));
        f.accept(m);
        setEnchantments(s, m.toImmutable());
        return getEnchantmentsForCrafting(s);
    }
    public static boolean hasAnyEnchantments(ItemStack s) { return !s.getEnchantments().isEmpty() || !s.getOrDefault(STORED_ENCHANTMENTS, ItemEnchantments.EMPTY).isEmpty(); }
    public static int level(ItemStack s, ResourceKey<Enchantment> key) {
        if (s != null) for (var e : s.getEnchantments().entrySet()) if (e.getKey().is(key)) return e.getValue();
        return 0;
    }
    public static float modifyDamage(ServerLevel l, ItemStack w, Entity v, DamageSource s, float d) { int n = level(w, k("sharpness")); return n > 0 ? d + .5F * n + .5F : d; }
    public static float modifyKnockback(ServerLevel l, ItemStack w, Entity v, DamageSource s, float k) { return k + level(w, k("knockback")); }
    public static float modifyFallBasedDamage(ServerLevel l, ItemStack w, Entity v, DamageSource s, float d) { return d + .5F * level(w, k("density")); }
    public static void doPostAttackEffects(ServerLevel l, Entity t, DamageSource s) {
        var w = s.getWeaponItem() == null && s.getEntity() instanceof LivingEntity a ? a.getMainHandItem() : s.getWeaponItem();
        if (level(w, k("fire_aspect")) > 0 && t instanceof LivingEntity) t.igniteForSeconds(4F * level(w, k("fire_aspect")));
    }
    public static float getTridentSpinAttackStrength(ItemStack s, LivingEntity user) { int r = level(s, k("riptide")); return r > 0 ? .75F + .75F * r : 0; }
    public static void doPostPiercingAttackEffects(ServerLevel l, LivingEntity user) {
        int n = level(user.getMainHandItem(), k("lunge"));
        if (n > 0) { var p = user.getLookAngle().scale(.5 * n); user.push(p.x, p.y, p.z); }
    }
    public static int processDurabilityChange(ServerLevel l, ItemStack s, int n) {
        int u = level(s, k("unbreaking")), kept = 0;
        for (int i = 0; i < n; i++) if (ThreadLocalRandom.current().nextInt(u + 1) == 0) kept++;
        return kept;
    }
}
