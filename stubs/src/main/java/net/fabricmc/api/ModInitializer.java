// Stand-in for Fabric Loader (ModInitializer entrypoint), not the real library code.
package net.fabricmc.api;

@FunctionalInterface
public interface ModInitializer { void onInitialize(); }
