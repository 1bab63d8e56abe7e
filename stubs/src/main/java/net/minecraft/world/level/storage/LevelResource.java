// Stand-in for Minecraft 26.1 (world path), not the real game code.
package net.minecraft.world.level.storage;
public record LevelResource(String getId){
	public static final LevelResource ROOT=new LevelResource("."),PLAYER_DATA_DIR=new LevelResource("playerdata");
}
