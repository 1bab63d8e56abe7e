// Stand-in for Minecraft 26.1 (string tag), not the real game code.
package net.minecraft.nbt;
public record StringTag(String value)implements Tag{
	public static StringTag valueOf(String v){return new StringTag(v);}
	public byte getId(){return 8;}
}
