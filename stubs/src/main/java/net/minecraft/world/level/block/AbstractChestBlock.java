// Stand-in for Minecraft 26.1 (AbstractChestBlock), not the real game code.
package net.minecraft.world.level.block;

public abstract class AbstractChestBlock extends Block{protected AbstractChestBlock(float s,float r,int f){super(s,r,f);}}
