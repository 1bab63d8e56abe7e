// Stand-in for Minecraft 26.1 (DamageTypes keys), not the real game code.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public interface DamageTypes {
    ResourceKey<DamageType> IN_FIRE = k("in_fire"), ON_FIRE = k("on_fire"), LAVA = k("lava"), LIGHTNING_BOLT = k("lightning_bolt"),
        IN_WALL = k("in_wall"), DROWN = k("drown"), STARVE = k("starve"), FALL = k("fall"), FELL_OUT_OF_WORLD = k("out_of_world"),
        GENERIC = k("generic"), GENERIC_KILL = k("generic_kill"), MAGIC = k("magic"), WITHER = k("wither"), PLAYER_ATTACK = k("player_attack"),
        MOB_ATTACK = k("mob_attack"), MOB_PROJECTILE = k("mob_projectile"), ARROW = k("arrow"), TRIDENT = k("trident"), THROWN = k("thrown"),
        THORNS = k("thorns"), EXPLOSION = k("explosion"), PLAYER_EXPLOSION = k("player_explosion"), MACE_SMASH = k("mace_smash"),
        SPEAR = k("spear");

    private static ResourceKey<DamageType> k(String id) {
        return ResourceKey.create(Registries.DAMAGE_TYPE, Identifier.withDefaultNamespace(id));
    }
}
