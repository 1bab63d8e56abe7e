// Stand-in for Minecraft 26.1 (Attributes), not the real game code.
package net.minecraft.world.entity.ai.attributes;
import net.minecraft.core.*;
public final class Attributes {
    static Holder<Attribute> of(String id, double v) { return Holder.direct(new Attribute(id, v)); }
    /**
     * Attack damage defaults to 1 here, but the game's attribute default is 2.
     */
    public static final Holder<Attribute> MAX_HEALTH = of("max_health", 20), ATTACK_DAMAGE = of("attack_damage", 1), ATTACK_SPEED = of("attack_speed", 4),
        KNOCKBACK_RESISTANCE = of("knockback_resistance", 0), MINING_EFFICIENCY = of("mining_efficiency", 0);
}
