// Stand-in for Minecraft 26.1 (InteractionHand), not the real game code.
package net.minecraft.world;

public enum InteractionHand{MAIN_HAND,OFF_HAND}
