// Stand-in for Minecraft 26.1 (TooltipFlag), not the real game code.
package net.minecraft.world.item;

public interface TooltipFlag { TooltipFlag NORMAL = new TooltipFlag() {}; }
