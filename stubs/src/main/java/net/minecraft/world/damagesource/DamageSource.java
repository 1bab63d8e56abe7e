// Stand-in for Minecraft 26.1 (DamageSource), not the real game code.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class DamageSource {
    private final ResourceKey<DamageType> type;
    private final Entity direct, causing;

    public DamageSource(ResourceKey<DamageType> type, Entity direct, Entity causing) { this.type = type; this.direct = direct; this.causing = causing; }
    public boolean is(ResourceKey<DamageType> key) { return type == key; }
    public Entity getEntity() { return causing; }
    public Entity getDirectEntity() { return direct; }
    /**
     * Always null, while the game gives the attacker's weapon when known.
     */
    public ItemStack getWeaponItem() { return null; }
}
