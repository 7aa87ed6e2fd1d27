/*
 * Declares the pet item, the altar block, the altar item and the altar block entity type in three
 * Architectury deferred registers under the pickablepets namespace. The suppliers run only when
 * register() is called, and .get() works only after that. The altar item and block entity type
 * call REVIVE_ALTAR.get() inside their suppliers, so BLOCKS must be registered before ITEMS and
 * BLOCK_ENTITIES.
 */
package com.lansavik.pickablepets;

import com.lansavik.pickablepets.blocks.ReviveAltarBlock;
import com.lansavik.pickablepets.blocks.blockentities.ReviveAltarBlockEntity;
import com.lansavik.pickablepets.items.PetItem;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2591;
import net.minecraft.class_4970;
import net.minecraft.class_7924;

public class PPRegistry {
    public static final DeferredRegister<class_1792> ITEMS = DeferredRegister.create(PickablePets.MOD_ID, class_7924.field_41197);
    public static final DeferredRegister<class_2248> BLOCKS = DeferredRegister.create(PickablePets.MOD_ID, class_7924.field_41254);
    public static final DeferredRegister<class_2591<?>> BLOCK_ENTITIES = DeferredRegister.create(PickablePets.MOD_ID, class_7924.field_41255);

    public static final RegistrySupplier<class_1792> PET_ITEM = ITEMS.register("pet_item", () -> new PetItem(new class_1792.class_1793().method_7889(1)));
    /**
     * The altar's properties are copied from class_2246.field_10340, the block that Example.stone
     * places.
     */
    public static final RegistrySupplier<class_2248> REVIVE_ALTAR = BLOCKS.register("revive_altar", () -> new ReviveAltarBlock(class_4970.class_2251.method_9630(class_2246.field_10340)));
    public static final RegistrySupplier<class_1792> REVIVE_ALTAR_ITEM = ITEMS.register("revive_altar", () -> new class_1747(REVIVE_ALTAR.get(), new class_1792.class_1793()));
    public static final RegistrySupplier<class_2591<ReviveAltarBlockEntity>> REVIVE_ALTAR_BLOCKENTITY = BLOCK_ENTITIES.register("revive_altar", () -> class_2591.class_2592.method_20528(ReviveAltarBlockEntity::new, REVIVE_ALTAR.get()).method_11034(null));

    public static void register() {
        BLOCKS.register();
        ITEMS.register();
        BLOCK_ENTITIES.register();
    }
}
