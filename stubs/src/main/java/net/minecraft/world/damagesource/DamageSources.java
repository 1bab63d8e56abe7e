// Stand-in for Minecraft 26.1 (DamageSources), not the real game code.
package net.minecraft.world.damagesource;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    /**
     * The registry access is ignored, so each damage type comes straight from its key.
     */
    public DamageSources(RegistryAccess registries) {}

    private static DamageSource s(String t, Entity d, Entity c) { return new DamageSource(DamageTypes.k(t), d, c); }
    public DamageSource generic() { return s("generic", null, null); }
    public DamageSource onFire() { return s("on_fire", null, null); }
    public DamageSource lightningBolt() { return s("lightning_bolt", null, null); }
    public DamageSource starve() { return s("starve", null, null); }
    public DamageSource playerAttack(Player p) { return s("player_attack", p, p); }
    public DamageSource mobAttack(LivingEntity mob) { return s("mob_attack", mob, mob); }
    public DamageSource maceSmash(Entity e) { return s("mace_smash", e, e); }
    public DamageSource arrow(Entity arrow, Entity owner) { return s("arrow", arrow, owner); }
    public DamageSource trident(Entity trident, Entity owner) { return s("trident", trident, owner); }
    public DamageSource thrown(Entity projectile, Entity owner) { return s("thrown", projectile, owner); }
    /**
     * Always uses the explosion type; the game uses player_explosion when both entities are given.
     */
    public DamageSource explosion(Entity direct, Entity causing) { return s("explosion", direct, causing); }
}
