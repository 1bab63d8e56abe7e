// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.world.inventory;
public record MenuType<T extends AbstractContainerMenu>(String name) {
    public static final MenuType<ChestMenu> GENERIC_9x3 = new MenuType<>("generic_9x3"), GENERIC_9x6 = new MenuType<>("generic_9x6");
    public static final MenuType GRINDSTONE = new MenuType<>("grindstone"), CRAFTING = new MenuType<>("crafting");
}
