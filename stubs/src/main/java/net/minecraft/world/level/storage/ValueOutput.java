// Stand-in for Minecraft 26.1 (save data out), not the real game code.
package net.minecraft.world.level.storage;
public class ValueOutput extends net.minecraft.nbt.CompoundTag{}
