// Stand-in for Minecraft 26.1 (PiercingWeapon), not the real game code.
package net.minecraft.world.item.component;

public record PiercingWeapon() {}
