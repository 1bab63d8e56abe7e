/*
 * Runs the alternate use actions of enchanted items. modes() works out which actions a stack
 * offers from its enchantments and components, and mode() picks the selected one from the stack's
 * custom data. use() either cycles that selection on sneak-use or hands the use to fishing, to a
 * held charge, or to the item's own behaviour. release() ends a charge as a Riptide spin or a
 * trident throw, and tickSpear() fires automatic spins while a spear is held in use. prepare() and
 * clearAdded() add and later undo the components and custom-data markers that give ordinary items
 * durability, tool, weapon and glint state. Per-player spin ticks live in two weak maps, one for
 * each side, and mode results are memoized per thread.
 */
package com.example;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.projectile.arrow.ThrownTrident;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileItem;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.KineticWeapon;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.component.Weapon;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class ItemActions {
  /**
   * Holds the tick count of each player's last recorded spear spin on the server side. Weak keys
   * let an entry go away together with its player object.
   */
  private static final Map<Player, Integer> SERVER_SPEAR_SPINS = new WeakHashMap<>();
  private static final Map<Player, Integer> CLIENT_SPEAR_SPINS = new WeakHashMap<>();

  /**
   * Picks the client or the server map, so spin times from the two sides are never mixed.
   */
  private static Map<Player, Integer> spearSpins(Level level) {
    return level.isClientSide() ? CLIENT_SPEAR_SPINS : SERVER_SPEAR_SPINS;
  }

  /**
   * Memo entry for one stack. modes stays valid while the same enchantment component instances and
   * flag bits are present. data and selected hold mode()'s choice for one custom-data instance and
   * are null until mode() fills them.
   */
  private record ModeCache(ItemEnchantments enchants, ItemEnchantments stored, int flags, List<String> modes, CustomData data, String selected) {}

  /**
   * One map per thread, so different threads never share entries. Weak keys let discarded stacks
   * drop out.
   */
  private static final ThreadLocal<Map<ItemStack, ModeCache>> MODE_CACHE = ThreadLocal.withInitial(WeakHashMap::new);

  public static final int SPEAR_CHARGE = 10; // ticks of use before a spin or throw.
  public static final int SPEAR_COOLDOWN = 30; // ~1.5s after the detected spin.

  /**
   * True for a kinetic weapon in normal or no_riptide mode, where the spear's own charge mechanics
   * run; use() then returns null.
   */
  public static boolean nativeSpearMode(ItemStack stack) {
    if (!stack.has(DataComponents.KINETIC_WEAPON)) return false;
    String mode = mode(stack);
    return mode.equals("normal") || mode.equals("no_riptide");
  }

  /**
   * Called on each tick of use. Elapsed use is getUseDuration minus remaining: with a duration of
   * 72000 and remaining 71992, only 8 ticks have passed, so nothing happens yet. On the client
   * only the local player is handled.
   */
  public static void tickSpear(ItemStack stack, Level level, LivingEntity user, int remaining) {
    if (!(user instanceof Player player) || (level.isClientSide() && !player.isLocalPlayer()) || !stack.has(DataComponents.KINETIC_WEAPON) || !mode(stack).equals("normal") || !has(stack, "riptide")
        || !player.isUsingItem() || player.getUseItem() != stack || stack.getUseDuration(user) - remaining < SPEAR_CHARGE) return;

    Integer last = spearSpins(level).get(player);
    // A recorded spin blocks another until the cooldown that EfficiencyEffects.cooldown derives
    // from the 30-tick base has passed. The tick is stored only when spin() actually launched.
    if (last != null && player.tickCount - last < EfficiencyEffects.cooldown(SPEAR_COOLDOWN, stack, player)) return;
    if (spin(stack, level, player)) spearSpins(level).put(player, player.tickCount);
  }

  /**
   * Outside an active spin cooldown, remaining is returned unchanged. During the cooldown the
   * caller sees elapsed use as delayTicks plus the ticks since the spin. For example, a duration
   * of 72000, a delayTicks of 10 and 3 ticks since the spin give 71987.
   */
  public static int spearDamageRemaining(ItemStack stack, int remaining, LivingEntity user) {
    if (!(user instanceof Player player) || !stack.has(DataComponents.KINETIC_WEAPON) || !mode(stack).equals("normal") || !has(stack, "riptide")
        || !player.isUsingItem() || player.getUseItem() != stack) return remaining;

    Integer last = spearSpins(player.level()).get(player);
    if (last == null || player.tickCount - last >= EfficiencyEffects.cooldown(SPEAR_COOLDOWN, stack, player)) return remaining;

    KineticWeapon kinetic = stack.get(DataComponents.KINETIC_WEAPON);
    // Math.max keeps a current tick below the recorded one from adding ticks.
    return stack.getUseDuration(user) - kinetic.delayTicks() - Math.max(0, player.tickCount - last);
  }

  /**
   * Can run repeatedly: each addition is guarded by a has check, and the flags are rewritten only
   * when they change.
   */
  public static void prepare(ItemStack stack) {
    int legacyFlags = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)
        .copyTag().getInt("uniqueenchants_added").orElse(0);
    // Bit 2 means the tool component was added here. A tool still holding the 4.0-speed variant is
    // swapped for the 1.0-speed one that is set further down.
    if ((legacyFlags & 2) != 0 && new Tool(List.of(), 4.0F, 1, true).equals(stack.get(DataComponents.TOOL))) {
      stack.set(DataComponents.TOOL, new Tool(List.of(), 1.0F, 1, true));
    }
    if (!EnchantmentHelper.getEnchantmentsForCrafting(stack).isEmpty()) {
      CompoundTag data = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
      if (!data.contains("uniqueenchants_display")) {
        Boolean previous = stack.get(DataComponents.ENCHANTMENT_GLINT_OVERRIDE);
        // Saves the glint override once, to be restored later. The codes are 0 for none (also used
        // for a true override on an acquired stack), 1 for true and 2 for false; an explicit false
        // override saves 2.
        int saved = previous == null || (previous && UniqueEnchants.acquired(stack)) ? 0 : previous ? 1 : 2;
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putInt("uniqueenchants_display", saved));
      }
      TooltipDisplay display = stack.getOrDefault(DataComponents.TOOLTIP_DISPLAY, TooltipDisplay.DEFAULT);
      // Keeps the existing hidden set, hides the enchantments component only on enchanted books,
      // and shows stored enchantments.
      stack.set(DataComponents.TOOLTIP_DISPLAY, new TooltipDisplay(false, display.hiddenComponents())
          .withHidden(DataComponents.ENCHANTMENTS, stack.is(Items.ENCHANTED_BOOK))
          .withHidden(DataComponents.STORED_ENCHANTMENTS, false));
      stack.set(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true);
    }
    // Enchanted books also carry their enchantments as a regular enchantments component.
    if (stack.is(Items.ENCHANTED_BOOK)) {
      stack.set(DataComponents.ENCHANTMENTS, EnchantmentHelper.getEnchantmentsForCrafting(stack));
    }
    updateBlocking(stack);
    // Only Unbreaking, Mending or pillaring need the durability, tool and weapon components; every
    // other stack stops here.
    if (!has(stack, "unbreaking") && !has(stack, "mending") && !has(stack, "dke:pillaring")) return;

    int added = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)
        .copyTag().getInt("uniqueenchants_added").orElse(0);
    // A non-damageable item becomes a single stack with 256 durability. Its old max stack size is
    // saved so clearAdded can restore it, and bit 1 records the change.
    if (!stack.has(DataComponents.MAX_DAMAGE)) {
      int oldSize = stack.getMaxStackSize();
      CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putInt("uniqueenchants_stack_size", oldSize));
      stack.set(DataComponents.MAX_STACK_SIZE, 1);
      stack.set(DataComponents.MAX_DAMAGE, 256);
      stack.set(DataComponents.DAMAGE, 0);
      added |= 1;
    }
    if (!stack.has(DataComponents.TOOL)) {
      stack.set(DataComponents.TOOL, new Tool(List.of(), 1.0F, 1, true));
      added |= 2;
    }
    if (!stack.has(DataComponents.WEAPON)) {
      stack.set(DataComponents.WEAPON, new Weapon(1));
      added |= 4;
    }
    // Bits build on the stored flags, so a second call on a prepared stack finds nothing new and
    // writes nothing.
    if (added != legacyFlags) {
      int flags = added;
      CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putInt("uniqueenchants_added", flags));
    }
  }

  /**
   * Gives the stack the shield's blocking component while it has Kickback in block mode. Once that
   * no longer holds, the component is removed, but only if this method added it.
   */
  public static void updateBlocking(ItemStack stack) {
    boolean active = has(stack, "dke:kickback") && mode(stack).equals("block");
    // Remembers whether the blocking component was added here, so only that one is removed again.
    boolean added = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)
        .copyTag().getBoolean("uniqueenchants_added_blocking").orElse(false);
    // An item that already has its own blocking component is left alone and never marked, so it is
    // never stripped.
    if (active && !stack.has(DataComponents.BLOCKS_ATTACKS)) {
      stack.set(DataComponents.BLOCKS_ATTACKS, Items.SHIELD.getDefaultInstance().get(DataComponents.BLOCKS_ATTACKS));
      CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putBoolean("uniqueenchants_added_blocking", true));
    } else if (!active && added) {
      stack.remove(DataComponents.BLOCKS_ATTACKS);
      CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.remove("uniqueenchants_added_blocking"));
    }
  }

  /**
   * Undoes prepare and updateBlocking. It removes the blocking component added here, restores the
   * saved glint, removes the components named by the flag bits, and deletes every marker key.
   */
  public static void clearAdded(ItemStack stack) {
    // First detach temporary block data.
    CompoundTag displayData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
    if (displayData.getBoolean("uniqueenchants_added_blocking").orElse(false)) {
      stack.remove(DataComponents.BLOCKS_ATTACKS);
    }
    CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.remove("uniqueenchants_added_blocking"));
    int previousGlint = displayData.getInt("uniqueenchants_display").orElse(0);
    // A code of 0 removes the override, 1 sets true and 2 sets false. An acquired stack with no
    // saved key defaults to 0, so its override is removed.
    if (displayData.contains("uniqueenchants_display") || UniqueEnchants.acquired(stack)) {
      if (previousGlint == 0) stack.remove(DataComponents.ENCHANTMENT_GLINT_OVERRIDE);
      else stack.set(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, previousGlint == 1);
    }
    CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> {
      tag.remove("uniqueenchants_levels");
      tag.remove("uniqueenchants_display");
    });

    // Custom data is read again because the updates above replaced it.
    CompoundTag data = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
    int added = data.getInt("uniqueenchants_added").orElse(0);
    if ((added & 1) != 0) {
      stack.remove(DataComponents.MAX_DAMAGE);
      stack.remove(DataComponents.DAMAGE);
      // Falls back to 64 when no stack size was saved.
      stack.set(DataComponents.MAX_STACK_SIZE, data.getInt("uniqueenchants_stack_size").orElse(64));
    }
    if ((added & 2) != 0) stack.remove(DataComponents.TOOL);
    if ((added & 4) != 0) stack.remove(DataComponents.WEAPON);
    CustomData.update(DataComponents.CUSTOM_DATA, stack,
        tag -> { tag.remove("uniqueenchants_added"); tag.remove("uniqueenchants_stack_size"); });
    if (stack.is(Items.ENCHANTED_BOOK)) stack.remove(DataComponents.ENCHANTMENTS);
  }

  /**
   * An id without a namespace gets minecraft: added, so riptide matches minecraft:riptide, while
   * dke:kickback is compared as it stands.
   */
  public static boolean has(ItemStack stack, String id) {
    return EnchantmentHelper.getEnchantmentsForCrafting(stack).keySet().stream()
        .anyMatch(entry -> UniqueEnchants.key(entry).equals(id.contains(":") ? id : "minecraft:" + id));
  }

  /**
   * Builds the cycle order of actions. For example, a plain item enchanted only with Riptide first
   * gets riptide, then normal is appended, then throw, giving [riptide, normal, throw].
   */
  public static List<String> modes(ItemStack stack) {
    ItemEnchantments enchants = stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
    ItemEnchantments stored = stack.getOrDefault(DataComponents.STORED_ENCHANTMENTS, ItemEnchantments.EMPTY);
    int flags = (stack.has(DataComponents.KINETIC_WEAPON) ? 1 : 0)
        | (stack.has(DataComponents.PIERCING_WEAPON) ? 2 : 0)
        | (stack.has(DataComponents.CONSUMABLE) ? 4 : 0)
        | (stack.has(DataComponents.DEATH_PROTECTION) ? 8 : 0);
    Map<ItemStack, ModeCache> cache = MODE_CACHE.get();
    ModeCache cached = cache.get(stack);
    // Reuse depends on instance identity. Setting a component stores a different object, which
    // fails the check and rebuilds the list.
    if (cached != null && cached.enchants() == enchants && cached.stored() == stored && cached.flags() == flags) {
      return cached.modes();
    }
    List<String> modes = new ArrayList<>();
    if (stack.getItem() instanceof ProjectileWeaponItem || stack.getItem() instanceof ProjectileItem) modes.add("normal");
    if (stack.has(DataComponents.KINETIC_WEAPON) || stack.has(DataComponents.PIERCING_WEAPON)) modes.add("normal");
    if (stack.has(DataComponents.CONSUMABLE) || stack.has(DataComponents.DEATH_PROTECTION)) modes.add("normal");
    if (has(stack, "dke:kickback")) modes.add("block");
    if (has(stack, "lure") || has(stack, "luck_of_the_sea")) modes.add("fish");
    if (has(stack, "loyalty") || has(stack, "channeling") || has(stack, "impaling")) modes.add("throw");
    if (has(stack, "riptide")) modes.add("riptide");
    if (has(stack, "riptide") && stack.has(DataComponents.KINETIC_WEAPON)) modes.add("no_riptide");
    if (!modes.contains("normal")) modes.add("normal");
    // Any enchanted stack can also be thrown. The LinkedHashSet below drops duplicates while
    // keeping each mode's first position.
    if (!enchants.isEmpty() || !stored.isEmpty()) modes.add("throw");
    List<String> result = List.copyOf(new LinkedHashSet<>(modes));
    // Storing null data resets mode()'s memo, so the selection is worked out again.
    cache.put(stack, new ModeCache(enchants, stored, flags, result, null, null));
    return result;
  }

  /**
   * Returns the stored action if the current modes offer it, otherwise the first mode. It relies
   * on modes() having just left a cache entry for this stack on this thread.
   */
  public static String mode(ItemStack stack) {
    List<String> modes = modes(stack);
    CustomData data = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
    Map<ItemStack, ModeCache> cache = MODE_CACHE.get();
    ModeCache cached = cache.get(stack);
    // The same custom-data instance means the earlier selection still holds.
    if (cached.data() == data) return cached.selected();
    String stored = data.copyTag().getString("uniqueenchants_action").orElse("");
    // Alternate stored values are mapped to the current mode names before the lookup.
    stored = switch (stored) {
      case "kast" -> "throw";
      case "blok" -> "block";
      case "fisk" -> "fish";
      case "ingen_riptide" -> "no_riptide";
      default -> stored;
    };
    // An empty or unavailable value falls back to the first mode, for example a stored block after
    // Kickback is gone.
    String selected = modes.contains(stored) ? stored : modes.getFirst();
    cache.put(stack, new ModeCache(cached.enchants(), cached.stored(), cached.flags(), modes, data, selected));
    return selected;
  }

  public static Item delegate(ItemStack stack) {
    // Only fish is routed through vanilla.
    return switch (mode(stack)) {
      case "fish" -> Items.FISHING_ROD;
      default -> null;
    };
  }

  public static InteractionResult use(ItemStack stack, Level level, Player player, InteractionHand hand) {
    List<String> modes = modes(stack);
    if (player.isShiftKeyDown() && modes.size() > 1) {
      // The index wraps around: with [riptide, normal, throw] and throw current, (2+1)%3 = 0
      // selects riptide.
      String next = modes.get((modes.indexOf(mode(stack)) + 1) % modes.size());
      // Only the server writes the selection and shows the action-bar text; the client just
      // reports success.
      if (!level.isClientSide()) {
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putString("uniqueenchants_action", next));
        // The blocking component follows the new mode at once.
        updateBlocking(stack);
        if (player instanceof ServerPlayer sp) {
          String s = switch (next) { case "throw" -> "Throw"; case "block" -> "Block"; case "fish" -> "Fish";
              case "riptide" -> "Riptide"; case "no_riptide" -> "No Riptide"; default -> "Normal"; };
          sp.sendOverlayMessage(Component.literal("Action: " + s));
        }
      }
      return InteractionResult.SUCCESS;
    }
    // Refreshed before dispatch, so a stack whose mode or enchantments changed carries the
    // matching blocking component.
    updateBlocking(stack);
    Item item = delegate(stack);
    if (item != null) return item.use(level, player, hand);
    // Natively charged spears keep their own component mechanics.
    if (nativeSpearMode(stack)) return null;
    if (mode(stack).equals("throw") || mode(stack).equals("riptide") || mode(stack).equals("block")) {
      // Starts a held use, which release() ends as a spin or a throw.
      player.startUsingItem(hand);
      return InteractionResult.CONSUME;
    }
    // Let every unrelated item keep its native behaviour (tools, weapons, consumables...).
    return null;
  }

  public static void release(ItemStack stack, Level level, LivingEntity entity, int remaining) {
    Item item = delegate(stack);
    if (item != null) { item.releaseUsing(stack, level, entity, remaining); return; }
    // Elapsed use is 72000 minus remaining. Under SPEAR_CHARGE ticks, for example remaining 71995
    // giving 5, releasing does nothing.
    if (!(entity instanceof Player player) || 72000 - remaining < SPEAR_CHARGE) return;
    if (mode(stack).equals("riptide")) {
      // A manual spin, so spin() clears any recorded automatic spear spin.
      spin(stack, level, player, false);
    }
    else if (mode(stack).equals("throw") && level instanceof ServerLevel sl) {
      // Durability is spent before the copy is made, so the thrown copy carries the added damage;
      // shrink then takes it out of the hand.
      stack.hurtWithoutBreaking(1, player);
      // Throws a single copy of the item as a real trident projectile.
      ItemStack thrown = stack.copyWithCount(1); stack.shrink(1);
      ThrownTrident trident = Projectile.spawnProjectileFromRotation(ThrownTrident::new, sl, thrown, player, 0, 2.5f, 1f);
      // Pickup is allowed so the thrown copy can be collected again.
      trident.pickup = AbstractArrow.Pickup.ALLOWED;
      level.playSound(null, trident, SoundEvents.TRIDENT_THROW.value(), SoundSource.PLAYERS, 1f, 1f);
    }
  }

  /**
   * Automatic variant, used by tickSpear.
   */
  private static boolean spin(ItemStack stack, Level level, Player player) {
    return spin(stack, level, player, true);
  }

  private static boolean spin(ItemStack stack, Level level, Player player, boolean automaticSpear) {
    // Only a trident needs water or rain; riding blocks any spin. A spin strength of zero or less
    // also cancels it.
    if ((stack.is(Items.TRIDENT) && !player.isInWaterOrRain()) || player.isPassenger()) return false;
    float strength = EnchantmentHelper.getTridentSpinAttackStrength(stack, player);
    if (strength <= 0) return false;
    Vec3 v = player.getLookAngle().scale(strength);
    player.push(v.x, v.y, v.z);
    // A manual Riptide spin clears the recorded automatic spear spin.
    if (!automaticSpear) spearSpins(level).remove(player);
    // Starts a 20-tick spin attack with 8 damage.
    player.startAutoSpinAttack(20, 8, stack);
    // A grounded player is first lifted 1.2 blocks.
    if (player.onGround()) player.move(MoverType.SELF, new Vec3(0, 1.2, 0));
    if (level instanceof ServerLevel) {
      // Durability and sound are handled only on the server, but the method returns true on both
      // sides so the client records the spin as well.
      stack.hurtAndBreak(1, player, player.getUsedItemHand());
      level.playSound(null, player, SoundEvents.TRIDENT_RIPTIDE_1.value(), SoundSource.PLAYERS, 1f, 1f);
    }
    return true;
  }

  // True while the player's last automatic spear spin is within the cooldown window.
  public static boolean kineticSpin(Player player) {
    Integer last = spearSpins(player.level()).get(player);
    // The check that the gap is at least 0 rejects a stored tick later than the current one. The
    // cooldown is computed for the item currently in use.
    return last != null && player.tickCount - last >= 0 && player.tickCount - last < EfficiencyEffects.cooldown(SPEAR_COOLDOWN, player.getUseItem(), player);
  }

}
