// Stand-in for Minecraft 26.1 (save-data reader factory), not the real game code.
package net.minecraft.world.level.storage;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;

public final class TagValueInput {
	public static ValueInput create(CompoundTag tag) { return new ValueInput(tag); }
	public static ValueInput create(ProblemReporter reporter, HolderLookup.Provider registries, CompoundTag tag) { return new ValueInput(tag); }
}
