// Stand-in for Minecraft 26.1 (player Abilities), not the real game code.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean invulnerable, flying, mayfly, instabuild, mayBuild = true;
}
