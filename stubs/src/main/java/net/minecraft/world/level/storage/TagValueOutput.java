// Stand-in for Minecraft 26.1 (save-data writer factory), not the real game code.
package net.minecraft.world.level.storage;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;

public class TagValueOutput extends ValueOutput {
	public static TagValueOutput createWithoutContext() { return new TagValueOutput(); }
	public static TagValueOutput createWithContext(ProblemReporter reporter, HolderLookup.Provider registries) { return new TagValueOutput(); }
	public CompoundTag buildResult() { return tag; }
}
