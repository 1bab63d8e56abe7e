// Stand-in for Minecraft 26.1 (SimpleContainer), not the real game code.
package net.minecraft.world;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.item.*;

public class SimpleContainer implements Container{
    List<ItemStack>items;
    List<Consumer<Container>>listeners=new ArrayList<>();
    public SimpleContainer(int size){items=new ArrayList<>(Collections.nCopies(size,ItemStack.EMPTY));}
    public void addListener(Consumer<Container>l){listeners.add(l);}
    public int getContainerSize(){return items.size();}
    public ItemStack getItem(int i){return items.get(i);}
    /**
     * Skips the game's capping of the stack to the size limit.
     */
    public void setItem(int i,ItemStack s){items.set(i,s);setChanged();}
    public void setChanged(){listeners.forEach(l->l.accept(this));}
}
