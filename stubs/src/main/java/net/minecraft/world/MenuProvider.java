// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.world;
import net.minecraft.world.entity.player.*;
public interface MenuProvider {
    net.minecraft.network.chat.Component getDisplayName();
    net.minecraft.world.inventory.AbstractContainerMenu createMenu(int id, Inventory i, Player p);
}
