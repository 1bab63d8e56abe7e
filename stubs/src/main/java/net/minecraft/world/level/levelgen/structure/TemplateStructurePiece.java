// Stand-in for Minecraft 26.1 (TemplateStructurePiece: a piece placed from a template), not the real game code.
package net.minecraft.world.level.levelgen.structure;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.structure.pieces.*;
import net.minecraft.world.level.levelgen.structure.templatesystem.*;

public abstract class TemplateStructurePiece extends StructurePiece {
    protected final String templateName;
    protected StructurePlaceSettings placeSettings;
    protected BlockPos templatePosition;

    public TemplateStructurePiece(StructurePieceType type, int genDepth, StructureTemplateManager manager, Identifier location, String templateName, StructurePlaceSettings settings, BlockPos position) {
        super(type, genDepth); this.templateName = templateName; placeSettings = settings; templatePosition = position;
    }
    public TemplateStructurePiece(StructurePieceType type, CompoundTag tag, StructureTemplateManager manager, Function<Identifier, StructurePlaceSettings> settings) {
        super(type, tag);
        templateName = tag.getString("Template").orElse("");
        templatePosition = new BlockPos(tag.getInt("TX").orElse(0), tag.getInt("TY").orElse(0), tag.getInt("TZ").orElse(0));
        placeSettings = settings.apply(Identifier.parse(templateName));
    }
    public StructurePlaceSettings placeSettings() { return placeSettings; }
    @Override protected void addAdditionalSaveData(StructurePieceSerializationContext context, CompoundTag tag) {
        tag.putInt("GD", genDepth); tag.putInt("TX", templatePosition.getX()); tag.putInt("TY", templatePosition.getY()); tag.putInt("TZ", templatePosition.getZ());
        tag.putString("Template", templateName);
    }
    protected abstract void handleDataMarker(String marker, BlockPos position, ServerLevelAccessor level, RandomSource random, BoundingBox box);
}
