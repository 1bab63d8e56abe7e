// Stand-in for Minecraft 26.1 (namespaced identifier), not the real game code.
package net.minecraft.resources;

public record Identifier(String getNamespace, String getPath) implements Comparable<Identifier> {
	public Identifier {
		if (!getNamespace.matches("[a-z0-9_.-]+") || !getPath.matches("[a-z0-9_./-]+")) throw new IllegalArgumentException("Non [a-z0-9_.-] character in identifier: " + getNamespace + ":" + getPath);
	}
	public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }
	public static Identifier withDefaultNamespace(String path) { return new Identifier("minecraft", path); }
	public static Identifier parse(String id) { int i = id.indexOf(':'); return i < 0 ? withDefaultNamespace(id) : new Identifier(i == 0 ? "minecraft" : id.substring(0, i), id.substring(i + 1)); }
	public static Identifier tryParse(String id) { try { return parse(id); } catch (IllegalArgumentException e) { return null; } }
	@Override public String toString() { return getNamespace + ":" + getPath; }
	@Override public int compareTo(Identifier o) { return toString().compareTo(o.toString()); }
}
