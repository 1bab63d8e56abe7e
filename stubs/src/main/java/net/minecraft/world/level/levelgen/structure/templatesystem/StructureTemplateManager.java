// Stand-in for Minecraft 26.1 (StructureTemplateManager), not the real game code.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class StructureTemplateManager{}
