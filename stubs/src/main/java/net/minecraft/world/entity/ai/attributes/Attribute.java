// Stand-in for Minecraft 26.1 (Attribute), not the real game code.
package net.minecraft.world.entity.ai.attributes;
public record Attribute(String id, double base) {}
