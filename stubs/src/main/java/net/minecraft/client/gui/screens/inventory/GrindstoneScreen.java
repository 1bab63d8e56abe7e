// Stand-in for Minecraft 26.1 (GrindstoneScreen), not the real game code.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.GrindstoneMenu;

public class GrindstoneScreen extends AbstractContainerScreen<GrindstoneMenu> {
    public GrindstoneScreen(GrindstoneMenu menu, Inventory inventory, Component title) { super(menu, inventory, title); }
}
