// Stand-in for Minecraft 26.1 (KineticWeapon), not the real game code.
package net.minecraft.world.item.component;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

public record KineticWeapon(int delayTicks) {
    /**
     * Stabs every 10 ticks at plain attack damage; the game scales a charge by speed.
     */
    public void damageEntities(ItemStack s, int r, LivingEntity user, EquipmentSlot slot) {
        int t = s.getUseDuration(user) - r - delayTicks;
        if (t < 0 || t % 10 != 0) return;
        var from = user.getEyePosition();
        var to = from.add(user.getLookAngle().scale(4.5));
        for (var e : user.level().getEntities(user, new AABB(from, to).inflate(1), e -> e instanceof LivingEntity && e.isAlive() && e.getBoundingBox().inflate(.3).clip(from, to).isPresent()))
            user.stabAttack(slot, e, (float) user.getAttributeValue(Attributes.ATTACK_DAMAGE), true, true, false);
    }
}
