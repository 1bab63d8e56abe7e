// Stand-in for Minecraft 26.1 (LootTable), not the real game code.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.functions.*;

public record LootTable(List<LootPool>pools){
    public static final LootTable EMPTY=new LootTable(List.of());
    public static Builder lootTable(){return new Builder();}
    /**
     * Each pool yields one weighted item with a count of one, and only the two enchantment
     * functions are applied. Minecraft also applies pool rolls, conditions and other item
     * functions.
     */
    public List<ItemStack>getRandomItems(net.minecraft.util.RandomSource r){
        var out=new ArrayList<ItemStack>();
        for(var p:pools){
            int k=r.nextInt(p.entries().stream().mapToInt(e->e.weight).sum());
            for(var e:p.entries())if((k-=e.weight)<0){
                var s=new ItemStack(e.item);
                for(var f:e.functions)if(f instanceof SetEnchantmentsFunction x)for(var m:x.enchantments().entrySet())s=enchant(s,m.getKey(),m.getValue());
                    else if(f instanceof EnchantRandomlyFunction x){var h=x.options().contents().get(r.nextInt(x.options().contents().size()));s=enchant(s,h,1+r.nextInt(h.value().getMaxLevel()));}
                out.add(s);break;
            }
        }
        return out;
    }
    static ItemStack enchant(ItemStack s,net.minecraft.core.Holder<net.minecraft.world.item.enchantment.Enchantment>e,int level){if(s.is(Items.BOOK))s=s.transmuteCopy(Items.ENCHANTED_BOOK);s.enchant(e,level);return s;}
    public static class Builder{
        List<LootPool>pools=new ArrayList<>();
        public Builder withPool(LootPool p){pools.add(p);return this;}
        public LootTable build(){return new LootTable(pools);}
    }
}
