// Stand-in for Minecraft 26.1 (DeathProtection component: totem), not the real game code.
package net.minecraft.world.item.component;

public record DeathProtection(float healthAfter) {
    public static final DeathProtection TOTEM_OF_UNDYING = new DeathProtection(1.0F);
}
