// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.client.gui.screens.inventory;
import net.minecraft.world.inventory.*;
public class GrindstoneScreen extends AbstractContainerScreen<GrindstoneMenu> {
    public GrindstoneScreen(GrindstoneMenu m, net.minecraft.world.entity.player.Inventory i, net.minecraft.network.chat.Component t) { super(m, i, t); }
}
