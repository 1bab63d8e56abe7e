/*
 * Gives each enchanted shulker box a UUID in its custom data and keeps its items in a Store.
 * Stores are read lazily from the world folder into STORES and saved by flush every 100 ticks and
 * again when the server stops. Opening the box, whether held or placed, builds a 54-slot Menu over
 * a Page that shows one page of the store, and every change to the page is copied into the store
 * list through writeBack. OPEN maps each store id to its menu, so markDirty can refresh that menu
 * and a second viewer is refused. Until SERVER_STARTING sets folder and server, store never reads
 * the disk and flush does nothing.
 */
package com.example;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.stream.IntStream;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraft.world.level.block.entity.ShulkerBoxBlockEntity;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** A shulker box with Endless Shulker keeps its contents in a paged store, <world>/uniqueenchants-storage/<id>.dat. */
public final class EndlessShulker {
    /**
     * KEY is the custom-data key that holds a box's store id.
     */
    public static final String TITLE = "Endless Shulker", KEY = "uniqueenchants_storage";
    /**
     * Slots per page, a full 9x6 chest; it is also the size of shown and of each Page.
     */
    private static final int PAGE = 54;
    /**
     * Loaded stores stay cached for the whole server run, and only the start and stop events clear
     * them.
     */
    private static final Map<String, Store> STORES = new HashMap<>();
    /**
     * At most one menu per store id.
     */
    private static final Map<String, Menu> OPEN = new HashMap<>();
    /**
     * Needed for registryAccess when items are decoded and encoded.
     */
    private static MinecraftServer server;
    private static Path folder;

    /**
     * items is indexed by absolute position across pages, with empty stacks as placeholders so
     * indices stay stable; dirty marks the store for the next flush.
     */
    public static final class Store {
        public final List<ItemStack> items = new ArrayList<>();
        private final String id;
        private boolean dirty;
        private Store(String id) { this.id = id; }
    }

    public static void register() {
        ServerLifecycleEvents.SERVER_STARTING.register(s -> { server = s; folder = s.getWorldPath(LevelResource.ROOT).resolve("uniqueenchants-storage"); STORES.clear(); OPEN.clear(); });
        // Every 100 ticks, which is 5 seconds at 20 ticks per second, all dirty stores are
        // written.
        ServerTickEvents.END_SERVER_TICK.register(s -> { if (s.getTickCount() % 100 == 0) flush(); });
        // flush runs first, while folder and server are still set, and only then is the state
        // cleared.
        ServerLifecycleEvents.SERVER_STOPPED.register(s -> { flush(); STORES.clear(); OPEN.clear(); server = null; folder = null; });
        UseBlockCallback.EVENT.register(EndlessShulker::usePlaced);
    }

    /**
     * Matches any shulker box block item, whatever its color.
     */
    public static boolean shulker(ItemStack stack) { return stack.getItem() instanceof BlockItem item && item.getBlock() instanceof ShulkerBoxBlock; }
    public static boolean enabled(ItemStack stack) { return shulker(stack) && RareEnchantments.has(stack, RareEnchantments.SHULKER); }
    /**
     * Empty string when the box has no id yet.
     */
    public static String id(ItemStack stack) { return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString(KEY).orElse(""); }
    /**
     * Only the canonical lower-case form passes; an upper-case UUID parses but prints differently
     * and fails, so each store maps to a single file name.
     */
    private static boolean valid(String id) { try { return UUID.fromString(id).toString().equals(id); } catch (IllegalArgumentException e) { return false; } }

    /**
     * Keeps a valid existing id, or else writes a new random one into the stack's custom data;
     * returns the id in use.
     */
    public static String ensure(ItemStack stack) {
        String id = id(stack);
        if (valid(id)) return id;
        String fresh = UUID.randomUUID().toString();
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putString(KEY, fresh));
        return fresh;
    }

    /** The store with this id, read from the world folder the first time; an id that is not a UUID never touches the disk. */
    public static Store store(String id) {
        // Any id gets a cached store, but one that fails valid is never read here and never saved
        // by flush.
        return STORES.computeIfAbsent(id, key -> {
            Store store = new Store(key);
            Path file = folder == null || !valid(key) ? null : folder.resolve(key + ".dat");
            if (file != null && Files.exists(file)) try {
                // Decodes the compressed NBT file; a missing "items" list gives an empty store.
                var in = TagValueInput.create(ProblemReporter.DISCARDING, server.registryAccess(), NbtIo.readCompressed(file, NbtAccounter.unlimitedHeap()));
                store.items.addAll(in.read("items", ItemStack.OPTIONAL_CODEC.listOf()).orElse(List.of()));
            } catch (IOException e) { throw new IllegalStateException("Cannot read Endless Shulker " + key, e); }
            return store;
        });
    }

    /**
     * A read-only view of the live list, so later changes to the store show through it.
     */
    public static List<ItemStack> contents(ItemStack stack) {
        String id = id(stack);
        return shulker(stack) && !id.isEmpty() ? Collections.unmodifiableList(store(id).items) : List.of();
    }

    /** Marks the stack's store changed by its caller; an open menu on it shows the change. */
    public static void markDirty(ItemStack stack) {
        String id = id(stack);
        if (id.isEmpty()) return;
        // Sets dirty through the cache, so the store is loaded first if it is not cached yet.
        store(id).dirty = true;
        Menu open = OPEN.get(id);
        // Reloads the open page from the store and sends the slots to the viewer.
        if (open != null) { open.load(); open.broadcastChanges(); }
    }

    // Each store is saved as {items: [item or {} per slot]} in the saved-item layout (id, count, components) that WorldIndex reads.
    public static void flush() {
        if (folder == null) return;
        for (Store store : STORES.values()) if (store.dirty && valid(store.id)) {
            // Works on a copy so trailing empties can be trimmed without shortening the live list;
            // [A, empty, B, empty, empty] is saved as three entries.
            List<ItemStack> items = new ArrayList<>(store.items);
            while (!items.isEmpty() && items.getLast().isEmpty()) items.removeLast();
            var out = TagValueOutput.createWithContext(ProblemReporter.DISCARDING, server.registryAccess());
            out.store("items", ItemStack.OPTIONAL_CODEC.listOf(), items);
            try {
                Files.createDirectories(folder);
                // Writing to a temporary file first means a failed write leaves the previous .dat
                // untouched.
                Path temp = folder.resolve(store.id + ".tmp");
                NbtIo.writeCompressed(out.buildResult(), temp);
                Files.move(temp, folder.resolve(store.id + ".dat"), StandardCopyOption.REPLACE_EXISTING);
                // Cleared only after the move succeeds; a failure throws and the store stays
                // dirty.
                store.dirty = false;
            } catch (IOException e) { throw new IllegalStateException("Cannot save Endless Shulker " + store.id, e); }
        }
    }

    /**
     * The id is created if it is missing, and a null pos marks a menu opened from the item.
     */
    public static void openItem(ServerPlayer player, ItemStack stack) { if (enabled(stack)) open(player, ensure(stack), null); }

    /** Filters the player's open Endless Shulker menu by item name (case-insensitive); an empty query shows every page. */
    public static void search(ServerPlayer player, int menu, String query) {
        // Ignores requests that don't match the player's current menu, such as a request for a
        // menu already closed.
        if (!(player.containerMenu instanceof Menu open) || open.containerId != menu) return;
        open.query = query.strip().toLowerCase(Locale.ROOT);
        // A new query always starts at the first page, since the old page number may be past the
        // filtered count.
        open.number = 0;
        open.load();
        open.broadcastChanges();
    }

    // Opening a placed Endless Shulker opens its store instead of the (empty) block entity.
    private static InteractionResult usePlaced(Player player, Level level, InteractionHand hand, BlockHitResult hit) {
        // Sneaking with empty hands still opens the store, while sneaking with an item passes, so
        // vanilla placement goes ahead.
        if (!(player instanceof ServerPlayer serverPlayer) || player.isSpectator()
                || player.isShiftKeyDown() && !(player.getMainHandItem().isEmpty() && player.getOffhandItem().isEmpty())) return InteractionResult.PASS;
        // Boxes without the enchantment or a valid id come back EMPTY and are left to vanilla.
        ItemStack box = placed(level, hit.getBlockPos());
        if (box.isEmpty()) return InteractionResult.PASS;
        open(serverPlayer, id(box), hit.getBlockPos().immutable());
        return InteractionResult.SUCCESS;
    }

    /** The placed Endless Shulker at pos as an item (with its id and enchantments), or EMPTY. */
    private static ItemStack placed(Level level, BlockPos pos) {
        if (!(level.getBlockEntity(pos) instanceof ShulkerBoxBlockEntity box)) return ItemStack.EMPTY;
        // Rebuilds an item from the block and its entity's components, so the id and enchantments
        // read the same way as on a held box.
        ItemStack stack = new ItemStack(level.getBlockState(pos).getBlock());
        stack.applyComponents(box.collectComponents());
        return enabled(stack) && valid(id(stack)) ? stack : ItemStack.EMPTY;
    }

    // One viewer per store at a time, so two menus never hand out the same items.
    private static void open(ServerPlayer player, String id, BlockPos pos) {
        Menu other = OPEN.get(id);
        // Refuses only while another player still has that menu open; a stale entry is replaced,
        // and the same player may reopen.
        if (other != null && other.player != player && other.player.containerMenu == other) {
            player.sendOverlayMessage(Component.literal("This Endless Shulker is already open."));
            return;
        }
        // Each menu gets its own Page, and the Menu constructor registers itself in OPEN.
        player.openMenu(new SimpleMenuProvider((containerId, inventory, p) -> new Menu(containerId, player, store(id), pos, new Page()), Component.literal(TITLE)));
    }

    // The shown page; every change is written straight through to the store.
    private static final class Page extends SimpleContainer {
        private Menu menu;
        Page() { super(PAGE); }
        /**
         * loading suppresses writeBack while load fills the slots; otherwise a half-filled page
         * would be written back over the store.
         */
        @Override public void setChanged() { super.setChanged(); if (menu != null && !menu.loading) menu.writeBack(); }
    }

    private static final class Menu extends ChestMenu {
        private final ServerPlayer player;
        private final Store store;
        private final BlockPos pos; // null when opened from the item
        private final Page page;
        private final int[] shown = new int[PAGE]; // store index per slot; -1 for a free slot of a filtered page
        /**
         * number is the zero-based page index and count the total page count.
         */
        private int number, count = 1;
        private String query = "";
        private boolean loading;

        Menu(int containerId, ServerPlayer player, Store store, BlockPos pos, Page page) {
            super(MenuType.GENERIC_9x6, containerId, player.getInventory(), page, 6);
            this.player = player; this.store = store; this.pos = pos; this.page = page;
            // Like a shulker box, the store holds no shulker boxes.
            for (int i = 0; i < PAGE; i++) {
                // Standard chest layout at 18 pixels per slot, so slot 10 (column 1, row 1) sits
                // at (26, 36).
                Slot slot = new Slot(page, i, 8 + i % 9 * 18, 18 + i / 9 * 18) { @Override public boolean mayPlace(ItemStack stack) { return !shulker(stack); } };
                // Keeps the menu index that ChestMenu assigned to the slot it replaces.
                slot.index = slots.get(i).index;
                slots.set(i, slot);
            }
            page.menu = this;
            // Replaces any earlier menu mapped to this store.
            OPEN.put(store.id, this);
            load();
        }

        private void load() {
            // Store indices of non-empty items whose lower-cased display name contains the query;
            // null when there is no filter.
            List<Integer> matches = query.isEmpty() ? null : IntStream.range(0, store.items.size())
                    .filter(i -> !store.items.get(i).isEmpty() && store.items.get(i).getHoverName().getString().toLowerCase(Locale.ROOT).contains(query)).boxed().toList();
            // Index of the last non-empty item, or -1 for an empty store.
            int last = store.items.size() - 1;
            while (last >= 0 && store.items.get(last).isEmpty()) last--;
            // Unfiltered: the used pages and one free page after them.
            count = matches == null ? (last + PAGE) / PAGE + 1 : Math.max(1, (matches.size() + PAGE - 1) / PAGE);
            // Clamps the page index into the range 0 to count - 1 after the contents change.
            number = Math.max(0, Math.min(number, count - 1));
            loading = true;
            for (int k = 0; k < PAGE; k++) {
                int at = number * PAGE + k;
                // An unfiltered slot maps to number*54+k even past the list's end; on a filtered
                // page, slots beyond the matches get -1.
                shown[k] = matches == null ? at : at < matches.size() ? matches.get(at) : -1;
                // An index past the list shows as an empty slot.
                page.setItem(k, shown[k] >= 0 && shown[k] < store.items.size() ? store.items.get(shown[k]) : ItemStack.EMPTY);
            }
            loading = false;
        }

        private void writeBack() {
            for (int k = 0; k < PAGE; k++) {
                ItemStack stack = page.getItem(k);
                // A free slot on a filtered page is claimed only when an item lands in it.
                if (shown[k] < 0) {
                    if (stack.isEmpty()) continue;
                    // Takes the lowest store index that is empty and not already shown on this
                    // page, or the list size, which appends.
                    int free = 0;
                    while (free < store.items.size() && (!store.items.get(free).isEmpty() || contains(shown, free))) free++;
                    shown[k] = free;
                }
                // Empty slots past the list's end are skipped, so the list doesn't grow with
                // empties.
                if (stack.isEmpty() && shown[k] >= store.items.size()) continue;
                while (store.items.size() <= shown[k]) store.items.add(ItemStack.EMPTY);
                store.items.set(shown[k], stack);
            }
            // Marked dirty on every write-back, whether or not anything changed.
            store.dirty = true;
        }

        private static boolean contains(int[] values, int value) { for (int v : values) if (v == value) return true; return false; }

        // Buttons: 0 previous page, 1 next page, 2 Take Shulker.
        @Override public boolean clickMenuButton(Player clicker, int id) {
            if (id == 0 || id == 1) {
                load(); // the page count follows the store's current contents
                int next = number + (id == 0 ? -1 : 1);
                // Moving before the first page or past the last is refused.
                if (next < 0 || next >= count) return false;
                number = next;
                load();
                player.sendOverlayMessage(Component.literal("Page " + (number + 1) + "/" + count));
                return true;
            }
            if (id != 2) return false;
            if (pos == null) { player.closeContainer(); return true; } // opened from the item, which the player already carries
            Level level = player.level();
            ItemStack box = placed(level, pos);
            // The block must still be this store's box and the player must be allowed to change
            // it.
            if (!id(box).equals(store.id) || !level.mayInteract(player, pos)) return false;
            player.closeContainer();
            // Flag 3 notifies neighbors and sends the change to clients; the removed box keeps its
            // id, so its items stay with it.
            level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
            // If the inventory is full, the box drops at the player's feet.
            if (!player.getInventory().add(box)) {
                ItemEntity drop = new ItemEntity(level, player.getX(), player.getY() + .3, player.getZ(), box);
                drop.setDefaultPickUpDelay();
                level.addFreshEntity(drop);
            }
            return true;
        }

        @Override public boolean stillValid(Player viewer) {
            // A placed box needs the same box still at pos and the viewer within 8 blocks of its
            // center (8 squared is 64).
            return pos == null || id(placed(viewer.level(), pos)).equals(store.id) && viewer.position().distanceToSqr(Vec3.atCenterOf(pos)) <= 64;
        }

        @Override public void removed(Player viewer) {
            super.removed(viewer);
            // Saves whatever the page held at closing into the store.
            writeBack();
            // Removes the mapping only if it still points to this menu, so a newer menu for the
            // same store stays registered.
            OPEN.remove(store.id, this);
        }
    }
}
