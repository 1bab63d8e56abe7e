// Stand-in for Minecraft 26.1 (identifier), not the real game code.
package net.minecraft.resources;
public record Identifier(String getNamespace,String getPath){
	public static Identifier fromNamespaceAndPath(String ns,String p){return new Identifier(ns,p);}
	public static Identifier withDefaultNamespace(String p){return new Identifier("minecraft",p);}
	/**
	 * Skips the game's check that throws on invalid characters.
	 */
	public static Identifier parse(String id){int i=id.indexOf(':');return i<0?withDefaultNamespace(id):new Identifier(i==0?"minecraft":id.substring(0,i),id.substring(i+1));}
	public static Identifier tryParse(String id){return id.matches("([a-z0-9_.-]*:)?[a-z0-9_./-]+")?parse(id):null;}
	public String toString(){return getNamespace+":"+getPath;}
}
