// Stand-in for Minecraft 26.1 (save writer), not the real game code.
package net.minecraft.world.level.storage;
public class TagValueOutput extends ValueOutput{
	public static TagValueOutput createWithoutContext(){return new TagValueOutput();}
	public static TagValueOutput createWithContext(net.minecraft.util.ProblemReporter r,net.minecraft.core.HolderLookup.Provider p){return new TagValueOutput();}
	public net.minecraft.nbt.CompoundTag buildResult(){return this;}
}
