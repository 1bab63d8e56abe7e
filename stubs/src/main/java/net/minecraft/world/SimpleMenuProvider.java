// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.world;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
public record SimpleMenuProvider(MenuConstructor c, net.minecraft.network.chat.Component getDisplayName) implements MenuProvider {
    public interface MenuConstructor { AbstractContainerMenu createMenu(int id, Inventory i, Player p); }
    public AbstractContainerMenu createMenu(int id, Inventory i, Player p) { return c.createMenu(id, i, p); }
}
