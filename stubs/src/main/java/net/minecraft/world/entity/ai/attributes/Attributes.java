// Stand-in for Minecraft 26.1 (Attributes holders), not the real game code.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public final class Attributes {
    private Attributes() {}
    private static Holder<Attribute> of(String id, double value) { return Holder.direct(new Attribute(id, value)); }
    public static final Holder<Attribute> MAX_HEALTH = of("max_health", 20.0);
    public static final Holder<Attribute> ATTACK_DAMAGE = of("attack_damage", 2.0);
    public static final Holder<Attribute> ATTACK_SPEED = of("attack_speed", 4.0);
    public static final Holder<Attribute> ATTACK_KNOCKBACK = of("attack_knockback", 0.0);
    public static final Holder<Attribute> KNOCKBACK_RESISTANCE = of("knockback_resistance", 0.0);
    public static final Holder<Attribute> MOVEMENT_SPEED = of("movement_speed", 0.7);
    public static final Holder<Attribute> ARMOR = of("armor", 0.0);
    public static final Holder<Attribute> MINING_EFFICIENCY = of("mining_efficiency", 0.0);
    public static final Holder<Attribute> BLOCK_BREAK_SPEED = of("block_break_speed", 1.0);
    public static final Holder<Attribute> SUBMERGED_MINING_SPEED = of("submerged_mining_speed", 0.2);
    public static final Holder<Attribute> SWEEPING_DAMAGE_RATIO = of("sweeping_damage_ratio", 0.0);
    public static final Holder<Attribute> ENTITY_INTERACTION_RANGE = of("entity_interaction_range", 3.0);
    public static final Holder<Attribute> BLOCK_INTERACTION_RANGE = of("block_interaction_range", 4.5);
    public static final Holder<Attribute> LUCK = of("luck", 0.0);
}
