// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.world.inventory;
public class PlayerEnderChestContainer extends net.minecraft.world.SimpleContainer {
    public PlayerEnderChestContainer() { super(27); }
}
