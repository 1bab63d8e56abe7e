// Stand-in for Minecraft 26.1 (save reader), not the real game code.
package net.minecraft.world.level.storage;
public final class TagValueInput{
	public static ValueInput create(net.minecraft.nbt.CompoundTag t){var in=new ValueInput();in.putAll(t);return in;}
	public static ValueInput create(net.minecraft.util.ProblemReporter r,net.minecraft.core.HolderLookup.Provider p,net.minecraft.nbt.CompoundTag t){return create(t);}
}
