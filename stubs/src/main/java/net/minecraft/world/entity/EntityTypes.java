// Stand-in for Minecraft 26.1 (EntityTypes), not the real game code.
package net.minecraft.world.entity;

public final class EntityTypes {
    static EntityType of(String n, float w, float h) { return new EntityType(n, w, h, h * 0.85F); }
    /**
     * Zombie eyes sit at 0.85 of height, 1.6575, but the game sets 1.74.
     */
    public static final EntityType PLAYER = new EntityType("Player", 0.6F, 1.8F, 1.62F), ZOMBIE = of("Zombie", 0.6F, 1.95F), LIGHTNING_BOLT = of("Lightning Bolt", 0, 0),
        ITEM = of("Item", 0.25F, 0.25F), TNT = of("Primed TNT", 0.98F, 0.98F), SNOWBALL = of("Snowball", 0.25F, 0.25F), TRIDENT = of("Trident", 0.5F, 0.5F),
        ARROW = of("Arrow", 0.5F, 0.5F), FISHING_BOBBER = of("Fishing Bobber", 0.25F, 0.25F), ITEM_FRAME = of("Item Frame", 0.75F, 0.75F);
}
