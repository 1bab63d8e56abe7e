// Stand-in for Minecraft 26.1 (StructurePieceSerializationContext), not the real game code.
package net.minecraft.world.level.levelgen.structure.pieces;

public record StructurePieceSerializationContext(){}
