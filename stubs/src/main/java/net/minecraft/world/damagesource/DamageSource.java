// Stand-in for Minecraft 26.1 (DamageSource), not the real game code.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/** A damage type key plus the direct and causing entities. */
public class DamageSource {
    private final ResourceKey<DamageType> type;
    private final Entity causingEntity, directEntity;
    private final Vec3 damageSourcePosition;

    public DamageSource(ResourceKey<DamageType> type, Entity directEntity, Entity causingEntity, Vec3 position) {
        this.type = type; this.directEntity = directEntity; this.causingEntity = causingEntity; this.damageSourcePosition = position;
    }
    public DamageSource(ResourceKey<DamageType> type, Entity directEntity, Entity causingEntity) { this(type, directEntity, causingEntity, null); }
    public DamageSource(ResourceKey<DamageType> type) { this(type, null, null, null); }

    public boolean is(ResourceKey<DamageType> key) { return type.equals(key); }
    public ResourceKey<DamageType> typeKey() { return type; }
    public Entity getEntity() { return causingEntity; }
    public Entity getDirectEntity() { return directEntity; }
    public boolean isDirect() { return causingEntity == directEntity; }
    /** Null unless a weapon was attached (the mod's mixin does that). */
    public ItemStack getWeaponItem() { return null; }
    public Vec3 getSourcePosition() {
        return damageSourcePosition != null ? damageSourcePosition : directEntity != null ? directEntity.position() : null;
    }
    @Override public String toString() { return "DamageSource (" + type.identifier().getPath() + ")"; }
}
