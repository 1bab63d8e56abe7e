// Stand-in for Minecraft 26.1 (Relative), not the real game code.
package net.minecraft.world.entity;
public enum Relative { X }
