// Stand-in for Minecraft 26.1 (InteractionResult), not the real game code.
package net.minecraft.world;

public enum InteractionResult{
    SUCCESS,CONSUME,FAIL,PASS;
    public boolean consumesAction(){return this==SUCCESS||this==CONSUME;}
}
