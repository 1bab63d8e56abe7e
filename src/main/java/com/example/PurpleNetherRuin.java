/*
 * Defines a structure type that places one rotated template piece on flat ground and adds a loot
 * pool to its chest table. Generation samples five base columns, a centre and four diagonal
 * corners, and floor picks the highest suitable ground level. The origin is shifted by the same
 * amount as the rotation pivot, so the template rotates around the sampled centre. The loot pool
 * mixes ordinary enchanted books with four rare books that each hold one mod enchantment.
 */
package com.example;

import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.TemplateStructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.EnchantRandomlyFunction;
import net.minecraft.world.level.storage.loot.functions.SetEnchantmentsFunction;
import net.minecraft.world.level.storage.loot.providers.number.ints.ContextIntProviders;

public final class PurpleNetherRuin extends Structure {
    public static final Identifier ID = Identifier.parse("uniqueenchants:purple_nether_ruin");
    public static final Identifier LOOT = Identifier.parse("uniqueenchants:chests/purple_nether_ruin");
    public static final MapCodec<PurpleNetherRuin> CODEC = simpleCodec(PurpleNetherRuin::new);
    /**
     * Registration runs during class initialisation, so the first access to this class performs
     * it.
     */
    public static final StructureType<PurpleNetherRuin> TYPE = Registry.register(BuiltInRegistries.STRUCTURE_TYPE, ID, () -> CODEC);
    /**
     * Saved pieces are rebuilt through the CompoundTag constructor of Piece.
     */
    private static final StructurePieceType PIECE = Registry.register(BuiltInRegistries.STRUCTURE_PIECE, ID, (StructurePieceType.StructureTemplateType) Piece::new);

    public static void register() {
        LootTableEvents.MODIFY.register((key, table, source, registries) -> {
            // Only the ruin's own chest table is changed.
            if (!key.identifier().equals(LOOT)) return;
            HolderLookup.RegistryLookup<Enchantment> enchantments = registries.lookupOrThrow(Registries.ENCHANTMENT);
            // Every enchantment except the mod's special ones, which get their own rare entries below
            List<Holder.Reference<Enchantment>> vanilla = enchantments.listElements().filter(entry -> !entry.is(BanEnchantment.KEY) && !entry.is(ProtectedGear.KEY) && !entry.is(SnowSlice.KEY) && !entry.is(RareEnchantments.FEAST) && !entry.is(RareEnchantments.SHULKER) && !entry.is(RareEnchantments.RIFT)).toList();
            // The weights total 20, so a roll gives a random book from the filtered list 80% of
            // the time and each rare enchantment at level 1 5% of the time.
            table.withPool(LootPool.lootPool().add(LootItem.lootTableItem(Items.BOOK).setWeight(16).apply(Holder.direct(EnchantRandomlyFunction.randomEnchantment().withOneOf(HolderSet.direct(vanilla)).build()))).add(LootItem.lootTableItem(Items.BOOK).setWeight(1).apply(Holder.direct(new SetEnchantmentsFunction.Builder().withEnchantment(enchantments.getOrThrow(SnowSlice.KEY), ContextIntProviders.exactly(1)).build()))).add(LootItem.lootTableItem(Items.BOOK).setWeight(1).apply(Holder.direct(new SetEnchantmentsFunction.Builder().withEnchantment(enchantments.getOrThrow(RareEnchantments.FEAST), ContextIntProviders.exactly(1)).build()))).add(LootItem.lootTableItem(Items.BOOK).setWeight(1).apply(Holder.direct(new SetEnchantmentsFunction.Builder().withEnchantment(enchantments.getOrThrow(RareEnchantments.SHULKER), ContextIntProviders.exactly(1)).build()))).add(LootItem.lootTableItem(Items.BOOK).setWeight(1).apply(Holder.direct(new SetEnchantmentsFunction.Builder().withEnchantment(enchantments.getOrThrow(RareEnchantments.RIFT), ContextIntProviders.exactly(1)).build()))));
        });
    }

    public PurpleNetherRuin(StructureSettings settings) { super(settings); }
    @Override public StructureType<?> type() { return TYPE; }

    /**
     * Scans y from 100 down to 33 and returns the first centre block with a sturdy top, no bedrock
     * and no fluid, eight air blocks above it, and at least three corner columns with sturdy
     * ground within four blocks below; it returns -1 if none is found. Index 0 must be the centre.
     */
    public static int floor(NoiseColumn[] columns) {
        for (int y = 100; y >= 33; y--) {
            BlockState ground = columns[0].getBlock(y);
            // Sturdiness is tested against an empty block getter at the origin, so only the block
            // state itself decides.
            if (ground.is(net.minecraft.world.level.block.Blocks.BEDROCK) || !ground.isFaceSturdy(net.minecraft.world.level.EmptyBlockGetter.INSTANCE, BlockPos.ZERO, net.minecraft.core.Direction.UP) || !ground.getFluidState().isEmpty()) continue;
            boolean open = true;
            for (int i = 1; i <= 8; i++) if (!columns[0].getBlock(y + i).isAir()) { open = false; break; }
            if (!open) continue;
            // Count the corner columns that have solid ground within a few blocks below
            int supports = 0;
            // The break after a hit means each corner counts at most once, for a maximum of four.
            for (int i = 1; i < columns.length; i++) for (int down = 0; down <= 4; down++) {
                BlockState support = columns[i].getBlock(y - down);
                if (support.isFaceSturdy(net.minecraft.world.level.EmptyBlockGetter.INSTANCE, BlockPos.ZERO, net.minecraft.core.Direction.UP) && !support.is(net.minecraft.world.level.block.Blocks.BEDROCK) && support.getFluidState().isEmpty()) { supports++; break; }
            }
            if (supports >= 3) return y;
        }
        return -1;
    }

    @Override protected Optional<GenerationStub> findGenerationPoint(GenerationContext context) {
        // Samples near the middle of the chunk, at local block 7 on both axes.
        int x = context.chunkPos().getMinBlockX() + 7, z = context.chunkPos().getMinBlockZ() + 7;
        int[][] offsets = {{0,0},{-5,-5},{-5,5},{5,-5},{5,5}};
        NoiseColumn[] columns = new NoiseColumn[offsets.length];
        for (int i = 0; i < columns.length; i++) columns[i] = context.chunkGenerator().getBaseColumn(x + offsets[i][0], z + offsets[i][1], context.heightAccessor(), context.randomState());
        int y = floor(columns);
        if (y < 0) return Optional.empty();
        // With the pivot at (6, 0, 6), this -6 offset keeps the template's centre on the sampled
        // column for every rotation.
        BlockPos origin = new BlockPos(x - 6, y, z - 6);
        Rotation rotation = Rotation.getRandom(context.random());
        return Optional.of(new GenerationStub(origin, builder -> builder.addPiece(new Piece(context.structureTemplateManager(), origin, rotation))));
    }

    public static final class Piece extends TemplateStructurePiece {
        private static StructurePlaceSettings settings(Rotation rotation) { return new StructurePlaceSettings().setRotation(rotation).setRotationPivot(new BlockPos(6, 0, 6)); }
        public Piece(StructureTemplateManager manager, BlockPos position, Rotation rotation) { super(PIECE, 0, manager, ID, ID.toString(), settings(rotation), position); }
        /**
         * A missing "Rot" entry falls back to no rotation.
         */
        public Piece(StructureTemplateManager manager, CompoundTag tag) { super(PIECE, tag, manager, id -> settings(tag.read("Rot", net.minecraft.world.level.block.Rotation.LEGACY_CODEC).orElse(Rotation.NONE))); }
        /**
         * The rotation is saved so that reloading rebuilds the same placement settings.
         */
        @Override protected void addAdditionalSaveData(StructurePieceSerializationContext context, CompoundTag tag) { super.addAdditionalSaveData(context, tag); tag.store("Rot", net.minecraft.world.level.block.Rotation.LEGACY_CODEC, placeSettings.getRotation()); }
        /**
         * Data markers in the template are ignored.
         */
        @Override protected void handleDataMarker(String marker, BlockPos position, ServerLevelAccessor level, RandomSource random, BoundingBox box) {}
    }
}
