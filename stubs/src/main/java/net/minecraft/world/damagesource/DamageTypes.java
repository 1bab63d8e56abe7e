// Stand-in for Minecraft 26.1 (DamageTypes), not the real game code.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public interface DamageTypes {
    ResourceKey<DamageType> PLAYER_ATTACK = k("player_attack"), MACE_SMASH = k("mace_smash"), THORNS = k("thorns");
    static ResourceKey<DamageType> k(String id) { return ResourceKey.create(Registries.DAMAGE_TYPE, Identifier.withDefaultNamespace(id)); }
}
