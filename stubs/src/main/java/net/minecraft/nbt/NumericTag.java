// Stand-in for Minecraft 26.1 (number tag), not the real game code.
package net.minecraft.nbt;
public record NumericTag(int id,Number box)implements Tag{
	public byte getId(){return(byte)id;}
	public int intValue(){return box.intValue();}
}
