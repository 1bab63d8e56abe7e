// Stand-in for Minecraft 26.1 (GameRules), not the real game code.
package net.minecraft.world.level.gamerules;

public class GameRules{
    public static final GameRule<Boolean>TNT_EXPLODES=new GameRule<>(true),KEEP_INVENTORY=new GameRule<>(false);
    public<T>T get(GameRule<T>r){return r.defaultValue();}
    public record GameRule<T>(T defaultValue){}
}
