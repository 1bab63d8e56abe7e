// Stand-in for Minecraft 26.1 (EnchantRandomlyFunction), not the real game code.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.core.HolderSet;
import net.minecraft.world.item.enchantment.Enchantment;

public record EnchantRandomlyFunction(HolderSet<Enchantment>options){
    /**
     * Options are null here, whereas Minecraft picks any applicable enchantment.
     */
    public static EnchantRandomlyFunction randomEnchantment(){return new EnchantRandomlyFunction(null);}
    public EnchantRandomlyFunction withOneOf(HolderSet<Enchantment>o){return new EnchantRandomlyFunction(o);}
    public EnchantRandomlyFunction build(){return this;}
}
