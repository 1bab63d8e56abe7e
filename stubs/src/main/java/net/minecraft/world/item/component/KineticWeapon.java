// Stand-in for Minecraft 26.1 (KineticWeapon component: charged spear), not the real game code.
package net.minecraft.world.item.component;

import java.util.List;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * While the item is held in use: after delayTicks of use, every HIT_INTERVAL ticks each living entity along the look ray
 * within reach is stabbed (attack damage x damageMultiplier) through LivingEntity.stabAttack.
 */
public record KineticWeapon(int delayTicks, float damageMultiplier, float reach) {
    public static final int HIT_INTERVAL = 10;

    public void damageEntities(ItemStack stack, int remainingUseTicks, LivingEntity user, EquipmentSlot slot) {
        int elapsed = stack.getUseDuration(user) - remainingUseTicks;
        if (elapsed < delayTicks || (elapsed - delayTicks) % HIT_INTERVAL != 0) return;
        float damage = (float) user.getAttributeValue(Attributes.ATTACK_DAMAGE) * damageMultiplier;
        for (Entity target : targets(user, reach)) user.stabAttack(slot, target, damage, true, true, false);
    }

    static List<Entity> targets(LivingEntity user, double reach) {
        Vec3 start = user.getEyePosition(), end = start.add(user.getLookAngle().scale(reach));
        return user.level().getEntities(user, new AABB(start, end).inflate(1.0),
            e -> e instanceof LivingEntity && e.isAlive() && e.getBoundingBox().inflate(0.3).clip(start, end).isPresent());
    }
}
