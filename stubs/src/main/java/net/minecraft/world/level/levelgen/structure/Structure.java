// Stand-in for Minecraft 26.1 (Structure: a structure kind that finds where it generates), not the real game code.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.MapCodec;

import java.util.Optional;
import java.util.function.*;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public abstract class Structure {
    protected final StructureSettings settings;
    protected Structure(StructureSettings settings) { this.settings = settings; }
    public abstract StructureType<?> type();
    protected abstract Optional<GenerationStub> findGenerationPoint(GenerationContext context);
    public static <S extends Structure> MapCodec<S> simpleCodec(Function<StructureSettings, S> factory) {
        return MapCodec.of((s, tag) -> tag.putString("step", s.settings.step()), tag -> factory.apply(new StructureSettings(tag.getString("step").orElse("surface_structures"))));
    }
    public record StructureSettings(String step) {}
    public record GenerationContext(ChunkGenerator chunkGenerator, RandomState randomState, StructureTemplateManager structureTemplateManager, RandomSource random, ChunkPos chunkPos, LevelHeightAccessor heightAccessor) {}
    public record GenerationStub(BlockPos position, Consumer<StructurePiecesBuilder> generator) {}
}
