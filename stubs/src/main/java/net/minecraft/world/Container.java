// Stand-in for Minecraft 26.1 (Container), not the real game code.
package net.minecraft.world;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public interface Container{
    int getContainerSize();
    ItemStack getItem(int i);
    void setItem(int i,ItemStack s);
    default void setChanged(){}
    default boolean isEmpty(){for(int i=0;i<getContainerSize();i++)if(!getItem(i).isEmpty())return false;return true;}
    default ItemStack removeItem(int i,int n){var s=getItem(i);var r=s.split(n);if(s.isEmpty())setItem(i,ItemStack.EMPTY);setChanged();return r;}
    default ItemStack removeItemNoUpdate(int i){var s=getItem(i);setItem(i,ItemStack.EMPTY);return s;}
    /**
     * Every player counts as able to use the container here; the game leaves this to each
     * container, often as a distance check.
     */
    default boolean stillValid(Player p){return true;}
    default void clearContent(){for(int i=0;i<getContainerSize();i++)setItem(i,ItemStack.EMPTY);}
    default int getMaxStackSize(){return 99;}
    default void startOpen(Player p){}
    default void stopOpen(Player p){}
}
