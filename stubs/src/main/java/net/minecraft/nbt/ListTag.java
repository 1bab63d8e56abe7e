// Stand-in for Minecraft 26.1 (list tag), not the real game code.
package net.minecraft.nbt;
public class ListTag extends java.util.ArrayList<Tag> implements Tag{
	public byte getId(){return 9;}
	public ListTag copy(){var c=new ListTag();forEach(t->c.add(t.copy()));return c;}
}
