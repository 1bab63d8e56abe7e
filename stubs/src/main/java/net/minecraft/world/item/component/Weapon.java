// Stand-in for Minecraft 26.1 (Weapon component), not the real game code.
package net.minecraft.world.item.component;

public record Weapon(int itemDamagePerAttack, float disableBlockingForSeconds) {
    public Weapon(int itemDamagePerAttack) { this(itemDamagePerAttack, 0.0F); }
}
