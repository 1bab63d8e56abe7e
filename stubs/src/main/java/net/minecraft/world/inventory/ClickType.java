// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.world.inventory;
public enum ClickType { PICKUP, QUICK_MOVE }
