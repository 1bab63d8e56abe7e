// Stand-in for Minecraft 26.1 (Rarity), not the real game code.
package net.minecraft.world.item;

public enum Rarity { COMMON, UNCOMMON, RARE, EPIC }
