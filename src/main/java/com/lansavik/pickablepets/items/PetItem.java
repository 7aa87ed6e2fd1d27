/*
 * Lets a player holding a captured pet item either release the pet into the world or bind it to a
 * revive altar. useOn lets through only server players using the main hand with an item whose
 * "pet_info" tag has an Owner. It then routes to configureAltar when the clicked block is an altar
 * and to placePet otherwise. Both paths look the pet up by the UUID in that tag through CachedPets
 * and broadcast the change to players. The same tag drives the item's name and tooltip.
 */
package com.lansavik.pickablepets.items;

import com.lansavik.pickablepets.PickablePets;
import com.lansavik.pickablepets.blocks.ReviveAltarBlock;
import com.lansavik.pickablepets.blocks.blockentities.ReviveAltarBlockEntity;
import com.lansavik.pickablepets.utils.CachedPets;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1792.class_1793;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

public class PetItem extends class_1792 {
    public static final int VERSION = 2;

    public PetItem(class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1269 method_7884(class_1838 ctx) {
        // Non-server players get the same result as a successful placement without anything being
        // done.
        if (!(ctx.method_8036() instanceof class_3222)) return class_1269.field_5812;
        class_1937 level = ctx.method_8045();

        if (ctx.method_20287() != class_1268.field_5808) {
            return class_1269.field_5814;
        }

        class_1799 itemStack = ctx.method_8041();
        // Gets or creates the "pet_info" subtag, so an empty item yields an empty tag and fails
        // the Owner check below.
        class_2487 tag = itemStack.method_7911("pet_info");

        if (!tag.method_10545("Owner")) {
            return class_1269.field_5814;
        }

        class_2338 blockPos = ctx.method_8037();
        class_2350 direction = ctx.method_8038();
        class_2680 blockState = level.method_8320(blockPos);
        if (blockState.method_26204() instanceof ReviveAltarBlock) {
            return configureAltar(ctx.method_8045(), blockPos, tag);
        }
        return placePet(ctx.method_8036(), level, blockState, blockPos, direction, itemStack, tag);
    }

    private class_1269 configureAltar(class_1937 level, class_2338 blockPos, class_2487 tag) {
        class_2586 blockEntity = level.method_8321(blockPos);
        // Binding needs a UUID, a pet not already in any altar and an empty altar; any failure
        // passes. The item stays in the hand, since only placement removes it.
        if (blockEntity instanceof ReviveAltarBlockEntity reviveAltarBlockEntity) {
            if (!tag.method_25928("UUID")) {
                return class_1269.field_5814;
            }

            if (CachedPets.isInAltar(tag.method_25926("UUID"))) {
                return class_1269.field_5814;
            }

            if (reviveAltarBlockEntity.hasPet()) {
                return class_1269.field_5814;
            }
            reviveAltarBlockEntity.setPet(tag.method_25926("UUID"));
            CachedPets.sendPetsToPlayers(level, tag.method_25926("UUID"));
            level.method_16107().method_15407();
            return class_1269.field_21466;
        }
        return class_1269.field_5814;
    }

    private class_1269 placePet(class_1657 player, class_1937 level, class_2680 blockState, class_2338 blockPos, class_2350 direction, class_1799 itemStack, class_2487 tag) {
        UUID petUUID = tag.method_25926("UUID");
        class_1297 cachedPet = CachedPets.getPet(petUUID);
        if (cachedPet == null) return class_1269.field_5814;
        // A clicked block with a collision shape moves the spawn point out of it: one block along
        // the clicked face, or two when the face is the underside. E.g. clicking the bottom of a
        // block at y 64 spawns the pet at y 62.
        if (!blockState.method_26220(level, blockPos).method_1110()) {
            if (direction == class_2350.field_11033) {
                blockPos = blockPos.method_10079(direction, 2);
            } else {
                blockPos = blockPos.method_10093(direction);
            }
        }

        // Spawns a fresh entity of the cached pet's type, copying the cached pet's data and stored
        // attributes.
        class_1309 pet = (class_1309) cachedPet.method_5864().method_5883(level);
        if (pet == null) return class_1269.field_5814;
        pet.method_5878(cachedPet);
        pet.method_6127().method_26850(CachedPets.getPetAttributes(petUUID));
        pet.method_33574(blockPos.method_46558());
        if (!level.method_8649(pet)) {
            return class_1269.field_5814;
        }
        // Creative players have the stack removed from the inventory and others have its count set
        // to zero, so the item is used up either way.
        if (player.method_7337()) {
            player.method_31548().method_7378(itemStack);
        } else {
            itemStack.method_7939(0);
        }
        // Marks the pet as no longer held in an item.
        CachedPets.setPetItem(petUUID, false);
        CachedPets.sendPetsToPlayers(level, petUUID);
        level.method_16107().method_15407();
        return class_1269.field_5812;
    }

    /**
     * A custom name wins; otherwise the name is a translation key read from "pet_default_name".
     */
    public class_2561 method_7864(class_1799 itemStack) {
        if (itemStack.method_7938()) {
            return itemStack.method_7964();
        }
        return class_2561.method_43471(itemStack.method_7911("pet_info").method_10558("pet_default_name"));
    }

    @Override
    public void method_7851(class_1799 itemStack, @Nullable class_1937 level, List<class_2561> list, class_1836 tooltipFlag) {
        super.method_7851(itemStack, level, list, tooltipFlag);
        class_2487 tag = itemStack.method_7911("pet_info");
        // An item without a UUID is shown as empty.
        if (!tag.method_10545("UUID")) {
            list.add(class_2561.method_43471("tooltip.pickablepets.empty"));
            return;
        }
        list.add(class_2561.method_43469("tooltip.pickablepets.owner", CachedPets.getOwner(tag.method_25926("UUID"))));
        // The altar line appears only when the altar is enabled in the config, showing Yes in dark
        // green or No in dark red.
        if (PickablePets.CONFIG.ReviveAltar) {
            list.add(class_2561.method_43469("tooltip.pickablepets.altar", CachedPets.isInAltar(tag.method_25926("UUID")) ? "§2Yes" : "§4No"));
        }
    }
}
