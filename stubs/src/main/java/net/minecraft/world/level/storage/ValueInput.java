// Stand-in for Minecraft 26.1 (save data in), not the real game code.
package net.minecraft.world.level.storage;
public class ValueInput extends net.minecraft.nbt.CompoundTag{}
