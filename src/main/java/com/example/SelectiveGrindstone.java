package com.example;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.enchantment.Enchantment;

/** A grindstone that extracts one chosen enchantment part at a time (implemented by GrindstoneMixin). */
public interface SelectiveGrindstone {
    List<Choice> uniqueenchantsChoices();
    int uniqueenchantsSelection();

    record Choice(Holder<Enchantment> enchant, int level) {
        public String claim() { return UniqueEnchants.claimKey(enchant, level); }
        public Component name() { return Enchantment.getFullname(enchant, level); }
    }
}
