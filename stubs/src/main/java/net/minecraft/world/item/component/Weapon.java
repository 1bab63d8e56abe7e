// Stand-in for Minecraft 26.1 (Weapon), not the real game code.
package net.minecraft.world.item.component;

public record Weapon(int itemDamagePerAttack) {}
