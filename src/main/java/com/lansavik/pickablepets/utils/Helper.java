/*
 * Turns an owned pet into an item for a player of type class_3222. Pickup checks ownership and the
 * config-driven rules in isPickable, then builds a pet item whose pet_info holds the entity's
 * saved data, type, name text and version. Only if player.method_7270 accepts the stack does it
 * register the pet in CachedPets, broadcast it, deduct PickupCost through method_7316 and remove
 * the entity. renderPet draws a pet scaled from its method_17682 value, and convertOldPet sends
 * outdated items to the server.
 */
package com.lansavik.pickablepets.utils;

import com.lansavik.pickablepets.PPRegistry;
import com.lansavik.pickablepets.PickablePets;
import com.lansavik.pickablepets.items.PetItem;
import com.lansavik.pickablepets.network.ConvertPacket;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_6025;
import net.minecraft.class_7833;
import net.minecraft.class_898;

public class Helper {

    public static void Pickup(class_1309 livingEntity, class_1309 playerEntity) {
        if (!(playerEntity instanceof class_3222 player)) return;
        // The cast is unchecked, so callers must pass only entities that implement class_6025.
        class_6025 ownableEntity = (class_6025) livingEntity;
        if (ownableEntity.method_35057() == null) return;
        if (!ownableEntity.method_6139().equals(player.method_5667())) return;
        if (!isPickable(livingEntity, player)) return;
        class_1799 itemStack = new class_1799(PPRegistry.PET_ITEM.get());
        class_2487 tag = itemStack.method_7911("pet_info");
        // The entity's saved data goes into pet_info; addOldPet later reads it back with
        // method_5651 to rebuild the same entity.
        tag = livingEntity.method_5647(tag);
        tag.method_10582("pet_type", class_1299.method_5890(livingEntity.method_5864()).toString());
        // When method_16914 is true the item takes the entity's name; otherwise a translation key
        // is built from the type id, so minecraft:wolf becomes entity.minecraft.wolf.
        if (livingEntity.method_16914()) {
            itemStack.method_7977(livingEntity.method_5476());
        } else {
            tag.method_10582("pet_default_name", "entity." + tag.method_10558("pet_type").replace(':', '.'));
        }
        tag.method_10569("VERSION", PetItem.VERSION);
        // If the stack is not accepted, none of the steps below run, so the pet stays in the world
        // and no XP is spent.
        if (player.method_7270(itemStack)) {
            CachedPets.addPet(livingEntity);
            CachedPets.setPetItem(livingEntity.method_5667(), true);
            CachedPets.sendPetsToPlayers(playerEntity.field_6002, livingEntity.method_5667());
            player.method_7316(-PickablePets.CONFIG.PickupCost);
            // Uses field_26999 rather than the field_26998 reason that LivingEntityMixin treats as
            // death, so the record stays alive.
            livingEntity.method_5650(class_1297.class_5529.field_26999);
            player.method_5783(class_3417.field_14815, 1.0F, player.method_6017());
        }
    }

    /**
     * Checks run in order and the first failure stops; every failure except the inventory limit
     * shows the player a message.
     */
    private static boolean isPickable(class_1309 livingEntity, class_1657 playerEntity) {
        // Checking for config options that are blocking pickup
        if (PickablePets.CONFIG.BlacklistedPets.contains(class_1299.method_5890(livingEntity.method_5864()).toString())) { // Pet type is blacklisted
            playerEntity.method_7353(class_2561.method_43471("message.pickablepets.blacklist"), true);
            return false;
        }
        // A MaxPetsInInventory of 0 or less disables the limit; with a limit of 3 and three pet
        // stacks already held, pickup is refused without a message.
        if (PickablePets.CONFIG.MaxPetsInInventory > 0 && countSlotMatchingItem(playerEntity) >= PickablePets.CONFIG.MaxPetsInInventory) return false;
        if (!livingEntity.method_5805()) { // Pet is dead
            playerEntity.method_7353(class_2561.method_43471("message.pickablepets.dead"), true);
            return false;
        }
        if (livingEntity.method_6109() && PickablePets.CONFIG.OnlyAdults) { // Entity is a baby
            playerEntity.method_7353(class_2561.method_43471("message.pickablepets.baby"), true);
            return false;
        }
        if (livingEntity.method_6113()) {// Entity is sleeping
            playerEntity.method_7353(class_2561.method_43471("message.pickablepets.sleep"), true);
            return false;
        }
        double distance = playerEntity.method_5739(livingEntity);
        if (distance > PickablePets.CONFIG.PickupDistance) { // Entity is too far
            playerEntity.method_7353(class_2561.method_43471("message.pickablepets.far"), true);
            return false;
        }
        // Players for whom method_7337 is true skip the XP requirement.
        if (!playerEntity.method_7337() && playerEntity.field_7520 < PickablePets.CONFIG.PickupCost) {// Player does not have enough xp
            playerEntity.method_7353(class_2561.method_43471("message.pickablepets.noxp"), true);
            return false;
        }
        return true;
    }

    /**
     * Counts slots in the field_7547 list, not items, so a stack of several pet items counts once.
     */
    private static int countSlotMatchingItem(class_1657 player) {
        class_1661 inventory = player.method_31548();
        int count = 0;
        for (int i = 0; i < inventory.field_7547.size(); i++) {
            if (!inventory.field_7547.get(i).method_7960()) {
                if (PPRegistry.PET_ITEM.get().equals(inventory.field_7547.get(i).method_7909())) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Does nothing for a null entity. The two pushes keep the scale on the inner frame while the
     * translate and rotation sit in the outer one, and both pops must match them. s divides scale
     * by entity.method_17682(): for scale 0.5 and a value of 2.0, s is 0.25.
     */
    public static void renderPet(class_1309 entity, class_4587 poseStack, class_4597 multiBufferSource, int light, class_898 entityRenderer, float rotation, float scale) {
        if (entity != null) {
            poseStack.method_22903();
            float s = scale / entity.method_17682();
            poseStack.method_22904(0.5, 0.125, 0.5);
            poseStack.method_22907(class_7833.field_40715.rotationDegrees(rotation));
            // When field_6213 equals 20, the model gets an extra -90 degree turn about
            // field_40717.
            if (entity.field_6213 == 20) {
                poseStack.method_22907(class_7833.field_40717.rotationDegrees(-90));
            }
            poseStack.method_22903();
            poseStack.method_22905(s, s, s);
            entityRenderer.method_3948(false); // Should prevent shadow rendering in render
            entityRenderer.method_3954(entity, 0, 0, 0, 0, 0, poseStack, multiBufferSource, light);
            entityRenderer.method_3948(true); // Reset that
            poseStack.method_22909();
            poseStack.method_22909();
        }
    }
    /**
     * Returns at once when VERSION already matches; otherwise it sends the stack and stamps the
     * current version locally so repeated calls do not resend.
     */
    public static void convertOldPet(class_1799 oldStack) {
        class_2487 tag = oldStack.method_7911("pet_info");
        if (tag.method_10545("VERSION") && tag.method_10550("VERSION") == PetItem.VERSION) return;

        ConvertPacket.sendToServer(oldStack);
        tag.method_10569("VERSION", PetItem.VERSION);
    }
}
