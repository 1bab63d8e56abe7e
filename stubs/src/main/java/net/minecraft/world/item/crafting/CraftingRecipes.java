// Stand-in for Minecraft 26.1 (crafting recipes loaded from data/*/recipe/*.json, plus the classpath data scanner), not the real game code.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** crafting_shaped (pattern/key/result, mirrored too) and crafting_shapeless (ingredients/result); ingredients are item ids (tags match nothing). */
public final class CraftingRecipes {
    public record Recipe(Identifier id, int width, int height, List<Set<Identifier>> ingredients, boolean shaped, Identifier result, int count) {}
    private static List<Recipe> recipes;
    private static final Map<Path, FileSystem> JARS = new HashMap<>();

    private CraftingRecipes() {}

    public static synchronized List<Recipe> recipes() {
        if (recipes == null) {
            List<Recipe> list = new ArrayList<>();
            resources("data", "recipe").forEach((id, json) -> { Recipe r = parse(Identifier.parse(id), JsonParser.parseString(json).getAsJsonObject()); if (r != null) list.add(r); });
            recipes = List.copyOf(list);
        }
        return recipes;
    }

    private static Recipe parse(Identifier id, JsonObject o) {
        String type = o.has("type") ? o.get("type").getAsString() : "";
        JsonElement res = o.get("result");
        if (res == null) return null;
        JsonObject r = res.isJsonObject() ? res.getAsJsonObject() : null;
        Identifier result = Identifier.parse(r == null ? res.getAsString() : r.has("id") ? r.get("id").getAsString() : r.get("item").getAsString());
        int count = r != null && r.has("count") ? r.get("count").getAsInt() : 1;
        List<Set<Identifier>> cells = new ArrayList<>();
        if (type.endsWith("crafting_shaped")) {
            JsonArray pattern = o.getAsJsonArray("pattern");
            JsonObject key = o.getAsJsonObject("key");
            int w = 0;
            for (JsonElement row : pattern) w = Math.max(w, row.getAsString().length());
            for (JsonElement row : pattern) {
                String s = row.getAsString();
                for (int x = 0; x < w; x++) {
                    char c = x < s.length() ? s.charAt(x) : ' ';
                    cells.add(c == ' ' ? Set.of() : ingredient(key.get(String.valueOf(c))));
                }
            }
            return new Recipe(id, w, pattern.size(), cells, true, result, count);
        }
        if (type.endsWith("crafting_shapeless")) {
            for (JsonElement e : o.getAsJsonArray("ingredients")) cells.add(ingredient(e));
            return new Recipe(id, 0, 0, cells, false, result, count);
        }
        return null;
    }

    private static Set<Identifier> ingredient(JsonElement e) {
        Set<Identifier> ids = new HashSet<>();
        if (e == null) return ids;
        if (e.isJsonArray()) { for (JsonElement x : e.getAsJsonArray()) ids.addAll(ingredient(x)); return ids; }
        String s = e.isJsonObject() ? (e.getAsJsonObject().has("item") ? e.getAsJsonObject().get("item").getAsString() : "") : e.getAsString();
        if (!s.isEmpty() && !s.startsWith("#")) ids.add(Identifier.parse(s));
        return ids;
    }

    /** The result of the first recipe matching the width x height grid (row-major), or EMPTY. */
    public static ItemStack assemble(int width, int height, List<ItemStack> grid) {
        Recipe recipe = find(width, height, grid);
        if (recipe == null) return ItemStack.EMPTY;
        Item item = BuiltInRegistries.ITEM.getValue(recipe.result());
        return item == null ? ItemStack.EMPTY : new ItemStack(item, recipe.count());
    }

    public static Recipe find(int width, int height, List<ItemStack> grid) {
        for (Recipe r : recipes()) if (r.shaped() ? shapedMatches(r, width, height, grid) : shapelessMatches(r, grid)) return r;
        return null;
    }

    private static boolean test(Set<Identifier> ingredient, ItemStack stack) {
        return ingredient.isEmpty() ? stack.isEmpty() : !stack.isEmpty() && ingredient.contains(BuiltInRegistries.ITEM.getKey(stack.getItem()));
    }

    private static boolean shapedMatches(Recipe r, int width, int height, List<ItemStack> grid) {
        for (int ox = 0; ox + r.width() <= width; ox++) for (int oy = 0; oy + r.height() <= height; oy++)
            for (boolean mirror : new boolean[] {false, true}) {
                boolean ok = true;
                for (int x = 0; x < width && ok; x++) for (int y = 0; y < height && ok; y++) {
                    int rx = x - ox, ry = y - oy;
                    Set<Identifier> ing = rx >= 0 && ry >= 0 && rx < r.width() && ry < r.height()
                        ? r.ingredients().get(ry * r.width() + (mirror ? r.width() - 1 - rx : rx)) : Set.of();
                    ok = test(ing, grid.get(y * width + x));
                }
                if (ok) return true;
            }
        return false;
    }

    private static boolean shapelessMatches(Recipe r, List<ItemStack> grid) {
        List<ItemStack> items = grid.stream().filter(s -> !s.isEmpty()).toList();
        return items.size() == r.ingredients().size() && assign(r.ingredients(), items, 0, new boolean[items.size()]);
    }

    private static boolean assign(List<Set<Identifier>> ings, List<ItemStack> items, int i, boolean[] used) {
        if (i == ings.size()) return true;
        for (int j = 0; j < items.size(); j++)
            if (!used[j] && test(ings.get(i), items.get(j))) { used[j] = true; if (assign(ings, items, i + 1, used)) return true; used[j] = false; }
        return false;
    }

    /** Every <root>/<namespace>/<kind>/**.json on the classpath (folders and jars), keyed "namespace:path" without ".json". */
    public static synchronized Map<String, String> resources(String root, String kind) {
        Map<String, String> out = new TreeMap<>();
        for (Path base : roots(root)) {
            Path dir = base.resolve(root);
            if (!Files.isDirectory(dir)) continue;
            try (Stream<Path> namespaces = Files.list(dir)) {
                for (Path ns : namespaces.toList()) {
                    Path folder = ns.resolve(kind);
                    if (!Files.isDirectory(folder)) continue;
                    String namespace = ns.getFileName().toString().replace("/", "");
                    try (Stream<Path> files = Files.walk(folder)) {
                        for (Path f : files.filter(p -> p.toString().endsWith(".json")).sorted().toList()) {
                            String rel = folder.relativize(f).toString().replace('\\', '/');
                            out.putIfAbsent(namespace + ":" + rel.substring(0, rel.length() - 5), Files.readString(f));
                        }
                    }
                }
            } catch (IOException e) { throw new IllegalStateException("Cannot read " + dir, e); }
        }
        return out;
    }

    private static Set<Path> roots(String root) {
        Set<Path> roots = new LinkedHashSet<>();
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            if (loader == null) loader = CraftingRecipes.class.getClassLoader();
            for (URL url : Collections.list(loader.getResources(root))) {
                String s = url.toString();
                if (s.startsWith("jar:file:")) roots.add(jar(Path.of(URI.create(s.substring(4, s.indexOf("!/"))))));
                else if (url.getProtocol().equals("file")) roots.add(Path.of(url.toURI()).getParent());
            }
            for (String entry : System.getProperty("java.class.path", "").split(java.io.File.pathSeparator)) {
                if (entry.isEmpty()) continue;
                Path p = Path.of(entry);
                if (Files.isDirectory(p)) roots.add(p);
                else if (entry.endsWith(".jar") && Files.isRegularFile(p)) roots.add(jar(p));
            }
        } catch (Exception e) { throw new IllegalStateException("Cannot scan the classpath for " + root, e); }
        return roots;
    }

    private static Path jar(Path file) throws IOException {
        FileSystem fs = JARS.get(file);
        if (fs == null) JARS.put(file, fs = FileSystems.newFileSystem(file, (ClassLoader) null));
        return fs.getPath("/");
    }
}
