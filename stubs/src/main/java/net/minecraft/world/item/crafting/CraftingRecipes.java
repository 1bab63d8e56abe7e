// Stand-in for Minecraft 26.1 (crafting recipes), not the real game code.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public final class CraftingRecipes {
    private static List<JsonObject> recipes;

    public static ItemStack assemble(int w, int h, List<ItemStack> grid) {
        if (recipes == null) recipes = resources("data", "recipe").values().stream().map(j -> JsonParser.parseString(j).getAsJsonObject()).toList();
        // Only recipes with a pattern or an ingredients list are tried, and the first match wins,
        // so special recipes that the game computes in code, such as dyeing, never match here.
        for (var o : recipes) if (o.has("pattern") ? shaped(o, w, h, grid) : o.has("ingredients") && shapeless(o.getAsJsonArray("ingredients").asList(), grid.stream().filter(s -> !s.isEmpty()).toList())) {
            var r = o.getAsJsonObject("result");
            var item = BuiltInRegistries.ITEM.getValue(Identifier.parse(r.get("id").getAsString()));
            // Result components are ignored here, and only the id and count are used.
            return item == null ? ItemStack.EMPTY : new ItemStack(item, r.has("count") ? r.get("count").getAsInt() : 1);
        }
        return ItemStack.EMPTY;
    }
    private static boolean test(JsonElement ingredient, ItemStack s) {
        if (ingredient == null || s.isEmpty()) return ingredient == null && s.isEmpty();
        // Matching is by exact item id only, so an entry naming an item tag never matches here,
        // while the game expands tags.
        for (var x : ingredient.isJsonArray() ? ingredient.getAsJsonArray().asList() : List.of(ingredient)) if (s.getItem().identifier().equals(Identifier.tryParse(x.getAsString()))) return true;
        return false;
    }
    private static boolean shaped(JsonObject o, int w, int h, List<ItemStack> grid) {
        var rows = o.getAsJsonArray("pattern").asList().stream().map(JsonElement::getAsString).toList();
        int rw = rows.get(0).length(), rh = rows.size();
        for (int ox = 0; ox + rw <= w; ox++) for (int oy = 0; oy + rh <= h; oy++) for (int m = 0; m < 2; m++) {
            boolean ok = true;
            for (int i = 0; i < grid.size() && ok; i++) {
                int x = i % w - ox, y = i / w - oy;
                ok = test(o.getAsJsonObject("key").get(x >= 0 && y >= 0 && x < rw && y < rh ? "" + rows.get(y).charAt(m == 1 ? rw - 1 - x : x) : " "), grid.get(i));
            }
            if (ok) return true;
        }
        return false;
    }
    private static boolean shapeless(List<JsonElement> ingredients, List<ItemStack> items) {
        if (ingredients.isEmpty()) return items.isEmpty();
        for (var s : items) if (test(ingredients.get(0), s)) { var rest = new ArrayList<>(items); rest.remove(s); if (shapeless(ingredients.subList(1, ingredients.size()), rest)) return true; }
        return false;
    }

    public static Map<String, String> resources(String root, String kind) {
        var out = new TreeMap<String, String>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources(root))) {
                var uri = url.toURI();
                if (uri.getScheme().equals("jar")) try { FileSystems.newFileSystem(uri, Map.of()); } catch (FileSystemAlreadyExistsException e) {}
                Path base = Path.of(uri);
                try (var files = Files.walk(base)) {
                    for (Path f : files.filter(p -> p.toString().endsWith(".json")).toList()) {
                        var rel = base.relativize(f);
                        if (rel.getNameCount() > 2 && rel.getName(1).toString().replace("/", "").equals(kind))
                            out.putIfAbsent(rel.getName(0).toString().replace("/", "") + ":" + rel.subpath(2, rel.getNameCount()).toString().replaceAll("\\.json$", ""), Files.readString(f));
                    }
                }
            }
        } catch (Exception e) { throw new IllegalStateException(e); }
        return out;
    }
}
