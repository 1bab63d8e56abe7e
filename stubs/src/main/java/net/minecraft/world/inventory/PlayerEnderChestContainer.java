// Stand-in for Minecraft 26.1 (a player's ender chest: 27 slots), not the real game code.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;

public class PlayerEnderChestContainer extends SimpleContainer {
    public PlayerEnderChestContainer() { super(27); }
}
