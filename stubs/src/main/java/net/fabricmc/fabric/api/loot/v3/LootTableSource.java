// Stand-in for Fabric API, not the real library code.
package net.fabricmc.fabric.api.loot.v3;
public enum LootTableSource { VANILLA, REPLACED, MOD, DATA_PACK }
