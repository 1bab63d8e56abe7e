// Stand-in for Minecraft 26.1 (ChunkPos), not the real game code.
package net.minecraft.world.level;

public record ChunkPos(int x,int z){
    public int getMinBlockX(){return x<<4;}
    public int getMinBlockZ(){return z<<4;}
}
