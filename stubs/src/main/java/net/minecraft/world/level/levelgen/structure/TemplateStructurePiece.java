// Stand-in for Minecraft 26.1 (TemplateStructurePiece), not the real game code.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.levelgen.structure.pieces.*;
import net.minecraft.world.level.levelgen.structure.templatesystem.*;

public abstract class TemplateStructurePiece{
    protected String templateName;
    protected StructurePlaceSettings placeSettings;
    /**
     * Unlike Minecraft, the manager, identifier and position are ignored, and no template is
     * loaded.
     */
    public TemplateStructurePiece(StructurePieceType t,int d,StructureTemplateManager m,Identifier id,String n,StructurePlaceSettings s,BlockPos p){templateName=n;placeSettings=s;}
    public TemplateStructurePiece(StructurePieceType t,net.minecraft.nbt.CompoundTag tag,StructureTemplateManager m,java.util.function.Function<Identifier,StructurePlaceSettings>s){this(t,0,m,null,tag.getStringOr("Template",""),null,null);placeSettings=s.apply(Identifier.parse(templateName));}
    public StructurePlaceSettings placeSettings(){return placeSettings;}
    protected void addAdditionalSaveData(StructurePieceSerializationContext c,net.minecraft.nbt.CompoundTag tag){tag.putString("Template",templateName);}
    protected abstract void handleDataMarker(String marker,BlockPos p,net.minecraft.world.level.ServerLevelAccessor l,net.minecraft.util.RandomSource r,BoundingBox b);
}
