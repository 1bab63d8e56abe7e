// Stand-in for Minecraft 26.1 (Structure), not the real game code.
package net.minecraft.world.level.levelgen.structure;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.level.*;

public abstract class Structure{
    protected Structure(StructureSettings s){}
    public abstract StructureType<?>type();
    protected abstract Optional<GenerationStub>findGenerationPoint(GenerationContext c);
    /**
     * Decoding ignores the input and always passes empty settings, whereas Minecraft's settings
     * carry biomes and terrain adaptation.
     */
    public static<S extends Structure>com.mojang.serialization.MapCodec<S>simpleCodec(Function<StructureSettings,S>f){return new com.mojang.serialization.MapCodec<>((s,t)->{},t->f.apply(new StructureSettings()));}
    public record StructureSettings(){}
    public record RandomState(long seed){}
    public interface ChunkGenerator{NoiseColumn getBaseColumn(int x,int z,Level height,RandomState random);}
    public static class StructurePiecesBuilder{public List<TemplateStructurePiece>pieces=new ArrayList<>();public void addPiece(TemplateStructurePiece p){pieces.add(p);}}
    public record GenerationContext(ChunkGenerator chunkGenerator,RandomState randomState,net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager structureTemplateManager,net.minecraft.util.RandomSource random,ChunkPos chunkPos,Level heightAccessor){}
    public record GenerationStub(net.minecraft.core.BlockPos position,Consumer<StructurePiecesBuilder>generator){}
}
