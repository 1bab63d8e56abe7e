/*
 * Bans a player for 30 minutes when another player kills them with an item carrying the
 * uniqueenchants:ban enchantment. The expiry is recorded both in the server's vanilla ban list and
 * in a BanStore file in the world folder. Stores are kept one per server in a weak, synchronized
 * map; they are created lazily and dropped when the server stops. On start, this mod's unexpired
 * vanilla bans are copied into the store where it has no entry, so loginRejection can decide from
 * the store alone.
 */
package com.example;

import java.util.Date;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.UserBanList;
import net.minecraft.server.players.UserBanListEntry;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;

public final class BanEnchantment {
    private static final String SOURCE = "Unique Enchants: Ban";
    /**
     * Weak keys let a discarded server object drop out of the map. The synchronized wrapper makes
     * computeIfAbsent atomic, so concurrent store calls share one BanStore.
     */
    private static final java.util.Map<MinecraftServer, BanStore> STORES = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());
    public static BanStore store(MinecraftServer server) { return STORES.computeIfAbsent(server, s -> new BanStore(s.getWorldPath(LevelResource.ROOT).resolve("unique-enchants-bans.properties"))); }

    public static void register() {
        ServerLifecycleEvents.SERVER_STARTING.register(BanEnchantment::store);
        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            BanStore store = store(server);
            long now = System.currentTimeMillis();
            for (UserBanListEntry entry : server.getPlayerList().getBans().getEntries()) {
                // Only entries with this mod's source and a future expiry are copied. An entry is
                // copied only when the store reports 0 for that player, so an existing store
                // deadline is never overwritten. The copied deadline is 999 ms later than the ban
                // list's.
                if (SOURCE.equals(entry.getSource()) && entry.getExpires() != null && entry.getExpires().getTime() > now
                        && store.expiresAt(entry.getUser().id()) == 0)
                    store.blockUntil(entry.getUser().id(), entry.getExpires().getTime() + 999, entry.getUser().name());
            }
        });
        // Removing the server's entry makes the next store call for it construct a new BanStore.
        ServerLifecycleEvents.SERVER_STOPPED.register(STORES::remove);
    }

    /** Returns the denial reason, or null when login may proceed. */
    public static net.minecraft.network.chat.Component loginRejection(MinecraftServer server, java.util.UUID player) {
        // A player with no store entry gets a deadline of 0, which makes remaining negative, so
        // login proceeds. For example, 90,500 ms left becomes 91 s, shown as "1 min 31 sec".
        long remaining = BanEnchantment.store(server).expiresAt(player) - System.currentTimeMillis();
        if (remaining <= 0) return null;
        long seconds = (remaining + 999) / 1000;
        return net.minecraft.network.chat.Component.literal("You are banned by the Ban enchantment. Time remaining: "
            + seconds / 60 + " min " + seconds % 60 + " sec. Restarting the server does not reset this ban.");
    }

    public static final ResourceKey<Enchantment> KEY = ResourceKey.create(Registries.ENCHANTMENT, Identifier.parse("uniqueenchants:ban"));
    /**
     * 30 minutes is 1,800,000 ms.
     */
    public static final long DURATION_MILLIS = 30L * 60L * 1000L;

    /**
     * Throws if the level's enchantment registry has no uniqueenchants:ban entry.
     */
    public static Holder<Enchantment> holder(Level level) {
        HolderLookup.RegistryLookup<Enchantment> registry = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        return registry.getOrThrow(KEY);
    }

    public static void onDeath(LivingEntity victim, DamageSource damage) {
        // Only a player killed by a different player qualifies; mob kills and self-kills return
        // early.
        if (!(victim instanceof ServerPlayer target) || !(damage.getEntity() instanceof ServerPlayer killer) || target == killer) return;
        // Thorns damage is skipped even though its source entity can be a player.
        if (damage.is(DamageTypes.THORNS)) return;
        ItemStack weapon = damage.getWeaponItem();
        // The main hand is used as a fallback only when the killer struck directly, so an indirect
        // kill with no weapon item is not credited to whatever the killer is holding.
        if (weapon == null && damage.getDirectEntity() == killer) weapon = killer.getMainHandItem();
        // Reads the enchantments used for crafting, which for enchanted books are the stored
        // enchantments.
        if (weapon == null || EnchantmentHelper.getEnchantmentsForCrafting(weapon).getLevel(holder(target.level())) <= 0) return;

        UserBanList bans = target.level().getServer().getPlayerList().getBans();
        long now = System.currentTimeMillis();
        long expires = now + DURATION_MILLIS;
        // The store is updated first and unconditionally, so the ban survives a restart even when
        // the vanilla entry below is kept instead.
        store(target.level().getServer()).blockUntil(target.getUUID(), expires, target.getGameProfile().name());
        UserBanListEntry existing = bans.get(target.nameAndId());
        // The vanilla ban is replaced only when none exists or when a timed one ends sooner.
        // Permanent bans (null expiry) and longer timed bans are left as they are.
        if (existing == null || existing.getExpires() != null && existing.getExpires().getTime() < expires)
            bans.add(new UserBanListEntry(target.nameAndId(), new Date(now), SOURCE, new Date(expires), "Killed by the Ban enchantment: 30-minute ban."));
        target.connection.disconnect(Component.literal("You were killed by the Ban enchantment. You can rejoin in 30 minutes."));
        killer.sendSystemMessage(Component.literal(target.getName().getString() + " has been banned for 30 minutes."));
    }
}
