// Stand-in for Minecraft 26.1 (MenuProvider), not the real game code.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuConstructor;

public interface MenuProvider extends MenuConstructor { Component getDisplayName(); }
