// Stand-in for Minecraft 26.1 (SetEnchantmentsFunction), not the real game code.
package net.minecraft.world.level.storage.loot.functions;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;

public record SetEnchantmentsFunction(Map<Holder<Enchantment>,Integer>enchantments){
    public static class Builder{
        Map<Holder<Enchantment>,Integer>map=new LinkedHashMap<>();
        /**
         * Takes a fixed level, where Minecraft takes a number provider.
         */
        public Builder withEnchantment(Holder<Enchantment>e,int level){map.put(e,level);return this;}
        public SetEnchantmentsFunction build(){return new SetEnchantmentsFunction(map);}
    }
}
