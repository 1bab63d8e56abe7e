// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.client.gui.screens.inventory;

public class ContainerScreen extends AbstractContainerScreen<net.minecraft.world.inventory.ChestMenu> {
    public ContainerScreen(net.minecraft.world.inventory.ChestMenu menu, net.minecraft.world.entity.player.Inventory inventory, net.minecraft.network.chat.Component title) {
        super(menu, inventory, title);
        inventoryLabelY = (imageHeight = 114 + (menu.slots.size() - 36) * 2) - 94;
    }
}
