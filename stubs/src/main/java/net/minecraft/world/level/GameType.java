// Stand-in for Minecraft 26.1 (GameType), not the real game code.
package net.minecraft.world.level;

public enum GameType{
    SURVIVAL,CREATIVE,ADVENTURE,SPECTATOR;
    public boolean isSurvival(){return this==SURVIVAL||this==ADVENTURE;}
    public boolean isBlockPlacingRestricted(){return this==ADVENTURE||this==SPECTATOR;}
}
