// Stand-in for Fabric Loader (its Knot launcher's Mixin bootstrap), not the real loader: a Java agent that applies the mod's mixins.
package net.fabricmc.loader.impl;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;

import org.objectweb.asm.ClassReader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class StandinAgent {
    static final Set<String> LOADED = ConcurrentHashMap.newKeySet();
    static final List<Throwable> FAILURES = new ArrayList<>();
    private static IMixinTransformer transformer;

    /** Mixin turns anonymous classes inside mixins into new classes; they are served from a jar added to the class path. */
    private static void synthetics(Instrumentation instrumentation, byte[] bytes) throws java.io.IOException {
        ClassReader reader = new ClassReader(bytes);
        char[] buffer = new char[reader.getMaxStringLength()];
        for (int item = 1; item < reader.getItemCount(); item++) {
            int offset = reader.getItem(item);
            if (offset == 0 || bytes[offset - 1] != 7) continue;
            String name = reader.readUTF8(offset, buffer);
            if (name.startsWith("[") || ClassLoader.getSystemResource(name + ".class") != null) continue;
            byte[] generated = transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), name.replace('/', '.'));
            if (generated == null) continue;
            File jar = File.createTempFile("mixin-synthetic", ".jar");
            jar.deleteOnExit();
            try (var out = new JarOutputStream(new FileOutputStream(jar))) {
                out.putNextEntry(new JarEntry(name + ".class"));
                out.write(generated);
            }
            instrumentation.appendToSystemClassLoaderSearch(new JarFile(jar));
        }
    }

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        for (String config : StandinLoader.metadata().getAsJsonArray("mixins").asList().stream().map(e -> e.getAsString()).toList())
            Mixins.addConfiguration(config);
        var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        transformer = StandinMixinService.factory.createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                // Only classes under net/minecraft/ go through Mixin here; Fabric Loader's Knot
                // also transforms mod classes.
                if (loader == null || name == null || !name.startsWith("net/minecraft/")) return null;
                String binary = name.replace('/', '.');
                try {
                    byte[] result = transformer.transformClassBytes(binary, binary, bytes);
                    if (result != null && result != bytes) synthetics(instrumentation, result); // only classes a mixin changed
                    return result;
                } catch (Throwable error) {
                    System.err.println("Mixin failed on " + binary);
                    error.printStackTrace();
                    synchronized (FAILURES) { FAILURES.add(error); }
                    return null;
                } finally { LOADED.add(binary); }
            }
        });
    }
}
