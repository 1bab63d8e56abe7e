// Stand-in for Minecraft 26.1 (StructureType), not the real game code.
package net.minecraft.world.level.levelgen.structure;

public interface StructureType<S extends Structure>{com.mojang.serialization.MapCodec<S>codec();}
