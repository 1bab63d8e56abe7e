// Stand-in for Minecraft 26.1 (MoverType), not the real game code.
package net.minecraft.world.entity;
public enum MoverType { SELF }
