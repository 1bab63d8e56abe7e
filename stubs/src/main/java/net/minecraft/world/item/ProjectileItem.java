// Stand-in for Minecraft 26.1 (ProjectileItem), not the real game code.
package net.minecraft.world.item;

public interface ProjectileItem {}
