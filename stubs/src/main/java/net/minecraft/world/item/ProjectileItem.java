// Stand-in for Minecraft 26.1 (ProjectileItem marker: items that are thrown or shot), not the real game code.
package net.minecraft.world.item;

public interface ProjectileItem {}
