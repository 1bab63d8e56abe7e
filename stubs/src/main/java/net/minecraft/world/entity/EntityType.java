// Stand-in for Minecraft 26.1 (EntityType), not the real game code.
package net.minecraft.world.entity;

public record EntityType(String name, float width, float height, float eye) {}
