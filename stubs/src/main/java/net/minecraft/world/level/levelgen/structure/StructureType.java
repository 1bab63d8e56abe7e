// Stand-in for Minecraft 26.1 (StructureType), not the real game code.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.MapCodec;

@FunctionalInterface
public interface StructureType<S extends Structure> { MapCodec<S> codec(); }
