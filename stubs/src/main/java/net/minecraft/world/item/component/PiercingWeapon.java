// Stand-in for Minecraft 26.1 (PiercingWeapon component: spear jab), not the real game code.
package net.minecraft.world.item.component;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** A jab hits every living entity along the look ray within reach through LivingEntity.stabAttack. */
public record PiercingWeapon(float reach, boolean dealsKnockback, boolean dismounts) {
    public boolean attack(LivingEntity attacker, EquipmentSlot slot) {
        float damage = (float) attacker.getAttributeValue(Attributes.ATTACK_DAMAGE);
        boolean hit = false;
        for (var target : KineticWeapon.targets(attacker, reach))
            hit |= attacker.stabAttack(slot, target, damage, true, dealsKnockback, dismounts);
        return hit;
    }
}
