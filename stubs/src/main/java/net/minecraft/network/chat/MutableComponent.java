// Stand-in for Minecraft 26.1 (chat text with appended siblings), not the real game code.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

public final class MutableComponent implements Component {
	private final String text;
	private final List<Component> siblings = new ArrayList<>();
	MutableComponent(String text) { this.text = text; }

	public MutableComponent append(Component c) { siblings.add(c); return this; }
	public MutableComponent append(String s) { return append(Component.literal(s)); }
	public MutableComponent copy() { MutableComponent c = new MutableComponent(text); c.siblings.addAll(siblings); return c; }
	public String getString() { StringBuilder b = new StringBuilder(text); for (Component c : siblings) b.append(c.getString()); return b.toString(); }
	@Override public boolean equals(Object o) { return o instanceof MutableComponent c && c.text.equals(text) && c.siblings.equals(siblings); }
	@Override public int hashCode() { return 31 * text.hashCode() + siblings.hashCode(); }
	@Override public String toString() { return getString(); }
}
