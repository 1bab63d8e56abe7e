// Stand-in for Fabric Loader (entrypoint discovery), not the real loader: reads fabric.mod.json and runs its entrypoints once.
package net.fabricmc.loader.impl;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.mixin.MixinEnvironment;

public final class StandinLoader {
    private static boolean loaded;

    static JsonObject metadata() {
        var in = ClassLoader.getSystemResourceAsStream("fabric.mod.json");
        if (in == null) throw new IllegalStateException("fabric.mod.json is not on the class path");
        try (var reader = new InputStreamReader(in, StandardCharsets.UTF_8)) { return JsonParser.parseReader(reader).getAsJsonObject(); }
        catch (java.io.IOException error) { throw new IllegalStateException(error); }
    }

    /** Applies every pending mixin, then runs the main and client entrypoints; later calls do nothing. */
    public static synchronized void load() {
        if (loaded) return;
        loaded = true;
        MixinEnvironment.getCurrentEnvironment().audit();
        if (!StandinAgent.FAILURES.isEmpty()) throw new IllegalStateException("Mixins failed to apply", StandinAgent.FAILURES.getFirst());
        JsonObject entrypoints = metadata().getAsJsonObject("entrypoints");
        for (JsonElement entry : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(entry)).onInitialize();
        for (JsonElement entry : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(entry)).onInitializeClient();
    }

    private static Object create(JsonElement entry) {
        // Only a plain class name is taken; Fabric Loader's default adapter also accepts
        // Class::member references.
        String name = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
        try { return Class.forName(name).getDeclaredConstructor().newInstance(); }
        catch (ReflectiveOperationException error) { throw new IllegalStateException("Cannot create entrypoint " + name, error); }
    }
}
