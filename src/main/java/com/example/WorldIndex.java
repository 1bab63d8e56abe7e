/*
 * Scans a saved world for enchanted items and rebuilds the map from each enchantment-and-level key
 * to the owner token of the one item allowed to hold it. Files under root are walked in sorted
 * order. Player .dat files and region or entity .mca chunks are read as NBT and passed to a
 * recursive visit, which also follows storage ids into files under uniqueenchants-storage. visit
 * edits tags in place: it strips enchantments from unacquired non-book items, marks claimed items
 * as acquired, gives each a unique owner token, and collects candidate tokens per key. Any player
 * or region file whose tags changed is backed up once and then rewritten, and each key's candidate
 * list then yields one owner, preferring the previous one.
 */
package com.example;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.storage.RegionFile;
import net.minecraft.world.level.chunk.storage.RegionStorageInfo;

import org.slf4j.LoggerFactory;

public final class WorldIndex {
	/**
	 * Keys are an enchantment id, "#" and a level, and values are owner tokens in the order items
	 * were found; the TreeMap keeps the rebuilt map sorted by key.
	 */
	private final Map<String, List<String>> candidates = new TreeMap<>();
	/**
	 * Set by index before the walk, since storage files are resolved against it.
	 */
	private Path root;
	/**
	 * Storage ids already followed in this pass, so a store referenced from several places, or
	 * from inside itself, is read and rewritten at most once.
	 */
	private final Set<String> visitedStores = new HashSet<>();
	/**
	 * Owner tokens seen in this pass; an item carrying a token already seen gets a fresh one, so
	 * each indexed item ends up with its own token.
	 */
	private final Set<String> physicalTokens = new HashSet<>();

	public static void rebuild(MinecraftServer server, Path root) {
		// The current ledger snapshot serves as previous, so existing owners keep their keys when
		// their items are found again.
		UniqueEnchants.LEDGER.load(index(root, UniqueEnchants.LEDGER.snapshot()));
		UniqueEnchants.save();
	}

	public static Map<String, String> index(Path root, Map<String, String> previous) {
		WorldIndex index = new WorldIndex();
		index.root = root;
		try (Stream<Path> files = Files.walk(root)) {
			for (Path path : files.filter(Files::isRegularFile).sorted().toList()) {
				String folder = path.getParent().getFileName().toString();
				String name = path.getFileName().toString();
				if ((folder.equals("playerdata") || folder.equals("data") && path.getParent().getParent().getFileName().toString().equals("players")) && name.endsWith(".dat")) {
					CompoundTag tag = NbtIo.readCompressed(path, NbtAccounter.unlimitedHeap());
					if (index.visitPlayer(tag)) {
						Path backup = path.resolveSibling(name + ".uniqueenchants-backup");
						// The backup is written only when none exists, so it keeps the contents
						// from before the first rewrite.
						if (!Files.exists(backup)) Files.copy(path, backup);
						// The new data goes to a temp file that is then moved over the original.
						Path temp = path.resolveSibling(name + ".uniqueenchants-tmp");
						NbtIo.writeCompressed(tag, temp);
						Files.move(temp, path, StandardCopyOption.REPLACE_EXISTING);
					}
					continue;
				}
				// A name like r.-1.2.mca gives region coordinates -1 and 2, which cover chunk x
				// -32 to -1 and chunk z 64 to 95.
				if ((folder.equals("region") || folder.equals("entities")) && name.matches("r\\.-?\\d+\\.-?\\d+\\.mca")) {
					String[] parts = name.split("\\.");
					int rx = Integer.parseInt(parts[1]);
					int rz = Integer.parseInt(parts[2]);
					try (RegionFile region = new RegionFile(new RegionStorageInfo("uniqueenchants-index", Level.OVERWORLD, folder), path, path.getParent(), true)) {
						boolean backedUp = false;
						for (int x = 0; x < 32; x++) for (int z = 0; z < 32; z++) {
							ChunkPos pos = new ChunkPos(rx * 32 + x, rz * 32 + z);
							if (!region.hasChunk(pos)) continue;
							CompoundTag tag;
							try (DataInputStream in = region.getChunkDataInputStream(pos)) {
								if (in == null) continue;
								tag = NbtIo.read(in);
							}
							// World chunks are visited with eligible false, so only items already
							// marked acquired are claimed from them.
							if (index.visit(tag, 0, false)) {
								if (!backedUp) {
									// Flushing before the copy makes the backup match the file on
									// disk before the first changed chunk is written.
									region.flush();
									Path backup = path.resolveSibling(name + ".uniqueenchants-backup");
									if (!Files.exists(backup)) Files.copy(path, backup);
									backedUp = true;
								}
								try (DataOutputStream out = region.getChunkDataOutputStream(pos)) { NbtIo.write(tag, out); }
							}
						}
					}
				}
			}
		} catch (IOException e) { throw new IllegalStateException("Cannot index saved enchantments; refusing an incomplete uniqueness registry", e); }
		Map<String, String> rebuilt = new TreeMap<>();
		// The previous owner is kept if its token turned up again, otherwise the first token found
		// wins; with tokens [A, B], previous B keeps B, while previous C or no previous gives A.
		index.candidates.forEach((enchantment, tokens) -> {
			String old = previous.get(enchantment);
			rebuilt.put(enchantment, tokens.contains(old) ? old : tokens.getFirst());
		});
		LoggerFactory.getLogger("uniqueenchants").info("Indexed {} physical enchanted items, {} unique enchantments", index.physicalTokens.size(), rebuilt.size());
		return rebuilt;
	}

	private boolean visitPlayer(CompoundTag tag) {
		boolean changed = false;
		// Only the Inventory entry is eligible, so books carried there are claimed; the other
		// entries are still scanned but only count already-acquired items.
		for (Map.Entry<String, Tag> entry : tag.entrySet()) changed |= visit(entry.getValue(), 1, entry.getKey().equals("Inventory"));
		return changed;
	}

	private boolean visit(Tag tag, int depth, boolean eligible) {
		// Depth grows by one per nesting level and per storage hop, so deep or looping data stops
		// with an exception instead of overflowing the stack.
		if (depth > 256) throw new IllegalStateException("NBT nesting too deep to index safely");
		boolean changed = false;
		if (tag instanceof CompoundTag compound) {
			String storeId = compound.getString("uniqueenchants_storage").orElse("");
			if (!storeId.isEmpty() && visitedStores.add(storeId)) {
				try {
					// Parsing as a UUID limits the id to UUID form before it becomes part of a
					// file name.
					UUID.fromString(storeId);
					Path file = root.resolve("uniqueenchants-storage").resolve(storeId + ".dat");
					if (Files.exists(file)) {
						CompoundTag data = NbtIo.readCompressed(file, NbtAccounter.unlimitedHeap());
						// A changed store is written to a temp file and moved over the original.
						if (visit(data, depth + 1, eligible)) { Path temp = file.resolveSibling(storeId + ".tmp"); NbtIo.writeCompressed(data, temp); Files.move(temp, file, StandardCopyOption.REPLACE_EXISTING); }
					}
				} catch (IOException e) { throw new IllegalStateException("Cannot index Endless Shulker", e); }
			}
			// A compound counts as an item when its id is namespaced, it has components, and it
			// has a count or is a shulker box.
			boolean item = compound.getString("id").orElse("").contains(":") && (compound.contains("count") || compound.getString("id").orElse("").equals("minecraft:shulker_box")) && compound.contains("components");
			if (item) {
				CompoundTag components = compound.getCompoundOrEmpty("components");
				Set<String> enchants = new TreeSet<>();
				// Non-book items not yet acquired lose their enchantments and saved levels here,
				// so they add no keys below.
				if (!compound.getString("id").orElse("").equals("minecraft:enchanted_book") && !components.getCompoundOrEmpty("minecraft:custom_data").getBoolean("uniqueenchants_acquired").orElse(false)) {
					for (String name : List.of("minecraft:enchantments", "minecraft:stored_enchantments")) if (components.contains(name)) { components.remove(name); changed = true; }
					CompoundTag generatedData = components.getCompoundOrEmpty("minecraft:custom_data");
					if (generatedData.contains("uniqueenchants_levels")) { generatedData.remove("uniqueenchants_levels"); components.put("minecraft:custom_data", generatedData); changed = true; }
					compound.put("components", components);
				}
				// Books keep their levels in stored_enchantments, other items in enchantments.
				String enchantComponent = compound.getString("id").orElse("").equals("minecraft:enchanted_book") ? "minecraft:stored_enchantments" : "minecraft:enchantments";
				for (String name : List.of(enchantComponent)) {
					CompoundTag value = components.getCompoundOrEmpty(name);
					if (value.contains("levels")) value = value.getCompoundOrEmpty("levels"); // the level map may be nested under "levels"
					for (Map.Entry<String, Tag> entry : value.entrySet())
						if (entry.getValue() instanceof NumericTag n && n.intValue() > 0) {
							CompoundTag saved = components.getCompoundOrEmpty("minecraft:custom_data").getCompoundOrEmpty("uniqueenchants_levels");
							// Saved levels are kept only within 1 to 255 and without duplicates,
							// and are used only when their sum, capped at 255, equals the current
							// level; saved [2, 3] with level 5 indexes #2 and #3, while with level
							// 4 it indexes #4.
							int[] levels = Arrays.stream(saved.getIntArray(entry.getKey()).orElse(new int[0]))
								.filter(v -> v > 0 && v <= 255).distinct().toArray();
							if (levels.length > 0 && Math.min(255, Arrays.stream(levels).sum()) == n.intValue())
								for (int level : levels) enchants.add(entry.getKey() + "#" + level);
							else enchants.add(entry.getKey() + "#" + n.intValue());
						}
				}
				// An item is claimed only when it is eligible or already acquired; claiming marks
				// it acquired so later passes treat it the same way.
				if (!enchants.isEmpty() && (eligible || components.getCompoundOrEmpty("minecraft:custom_data").getBoolean("uniqueenchants_acquired").orElse(false))) {
					CompoundTag data = components.getCompoundOrEmpty("minecraft:custom_data");
					String token = data.getString("uniqueenchants_owner").orElse("");
					if (!data.getBoolean("uniqueenchants_acquired").orElse(false)) {
						data.putBoolean("uniqueenchants_acquired", true);
						components.put("minecraft:custom_data", data);
						compound.put("components", components);
						changed = true;
					}
					// An empty or repeated token is replaced by a random UUID and stored in
					// custom_data.
					if (token.isEmpty() || physicalTokens.contains(token)) {
						token = UUID.randomUUID().toString(); data.putString("uniqueenchants_owner", token);
						components.put("minecraft:custom_data", data); compound.put("components", components); changed = true;
					}
					physicalTokens.add(token);
					// A book whose token has expired in ChestBookTimeout still keeps its token but
					// is not a candidate for any key.
					if (!compound.getString("id").orElse("").equals("minecraft:enchanted_book") || !ChestBookTimeout.expired(token))
						for (String enchant : enchants) candidates.computeIfAbsent(enchant, k -> new ArrayList<>()).add(token);
				}
			}
			for (Map.Entry<String, Tag> entry : compound.entrySet()) {
				// Weapon and trade-offer subtrees are not indexed.
				if (entry.getKey().equals("weapon")) continue;
				if (entry.getKey().equals("Offers") || entry.getKey().equals("offers")) continue;
				changed |= visit(entry.getValue(), depth + 1, eligible);
			}
		} else if (tag instanceof ListTag list) for (Tag child : list) changed |= visit(child, depth + 1, eligible);
		return changed;
	}
}
