// Stand-in for Minecraft 26.1 (ItemUseAnimation), not the real game code.
package net.minecraft.world.item;

public enum ItemUseAnimation { NONE, EAT, BLOCK, BOW, TRIDENT, SPEAR }
