// Stand-in for Minecraft 26.1 (Mob), not the real game code.
package net.minecraft.world.entity;
public class Mob extends LivingEntity {
    public Mob(EntityType t, net.minecraft.world.level.Level l) { super(t, l); }
}
