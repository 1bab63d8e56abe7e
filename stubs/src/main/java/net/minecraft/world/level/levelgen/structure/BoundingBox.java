// Stand-in for Minecraft 26.1 (BoundingBox), not the real game code.
package net.minecraft.world.level.levelgen.structure;

public record BoundingBox(){}
