// Stand-in for Minecraft 26.1 (DeathProtection), not the real game code.
package net.minecraft.world.item.component;

public record DeathProtection() {}
