// Stand-in for Minecraft 26.1 (EntityTypes constants), not the real game code.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.entity.projectile.arrow.ThrownTrident;
import net.minecraft.world.entity.projectile.throwableitemprojectile.Snowball;

public final class EntityTypes {
    private EntityTypes() {}
    private static <T extends Entity> EntityType<T> of(String path, float w, float h) { return new EntityType<>("minecraft:" + path, w, h); }
    public static final EntityType<ServerPlayer> PLAYER = new EntityType<>("minecraft:player", 0.6F, 1.8F, 1.62F);
    public static final EntityType<Mob> ZOMBIE = new EntityType<>("minecraft:zombie", 0.6F, 1.95F, 1.74F);
    public static final EntityType<LightningBolt> LIGHTNING_BOLT = of("lightning_bolt", 0F, 0F);
    public static final EntityType<ItemEntity> ITEM = of("item", 0.25F, 0.25F);
    public static final EntityType<PrimedTnt> TNT = of("tnt", 0.98F, 0.98F);
    public static final EntityType<Snowball> SNOWBALL = of("snowball", 0.25F, 0.25F);
    public static final EntityType<ThrownTrident> TRIDENT = of("trident", 0.5F, 0.5F);
    public static final EntityType<Arrow> ARROW = of("arrow", 0.5F, 0.5F);
    public static final EntityType<FishingHook> FISHING_BOBBER = of("fishing_bobber", 0.25F, 0.25F);
    public static final EntityType<ItemFrame> ITEM_FRAME = of("item_frame", 0.75F, 0.75F);
}
