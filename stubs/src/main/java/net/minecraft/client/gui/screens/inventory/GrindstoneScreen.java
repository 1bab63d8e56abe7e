// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.client.gui.screens.inventory;

public class GrindstoneScreen extends AbstractContainerScreen<net.minecraft.world.inventory.GrindstoneMenu> {
    public GrindstoneScreen(net.minecraft.world.inventory.GrindstoneMenu menu, net.minecraft.world.entity.player.Inventory inventory, net.minecraft.network.chat.Component title) { super(menu, inventory, title); }
}
