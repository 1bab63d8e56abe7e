// Stand-in for Minecraft 26.1 (chat text), not the real game code.
package net.minecraft.network.chat;
import java.util.*;
public class Component implements com.mojang.brigadier.Message{
	final String text;
	final List<Component> siblings=new ArrayList<>();
	Component(String t){text=t;}
	public static Component literal(String t){return new Component(t);}
	public Component append(Component c){siblings.add(c);return this;}
	public Component append(String s){return append(literal(s));}
	public Component copy(){var c=literal(text);c.siblings.addAll(siblings);return c;}
	public String getString(){var b=new StringBuilder(text);siblings.forEach(c->b.append(c.getString()));return b.toString();}
	/**
	 * Only text and siblings are compared, since there is no style, which the game also compares.
	 */
	public boolean equals(Object o){return o instanceof Component c&&c.text.equals(text)&&c.siblings.equals(siblings);}
	public int hashCode(){return Objects.hash(text,siblings);}
}
