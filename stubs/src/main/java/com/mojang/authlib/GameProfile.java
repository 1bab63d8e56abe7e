// Stand-in for Mojang authlib (player profile), not the real library code.
package com.mojang.authlib;
public record GameProfile(java.util.UUID id,String name){
	public static GameProfile offline(String n){return new GameProfile(java.util.UUID.nameUUIDFromBytes(("OfflinePlayer:"+n).getBytes()),n);}
}
