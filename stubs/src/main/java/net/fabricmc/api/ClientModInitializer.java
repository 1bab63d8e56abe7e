// Stand-in for Fabric Loader (ClientModInitializer entrypoint), not the real library code.
package net.fabricmc.api;

@FunctionalInterface
public interface ClientModInitializer { void onInitializeClient(); }
