/*
 * Hooks the start of class_1799's method_7915, which receives a compound tag. When a pet_info
 * compound with an Owner entry is nested under its tag key, and that compound has no VERSION or
 * one other than PetItem.VERSION, it is passed to CachedPets.addOldPet. It is then stamped with
 * the current version and also written at the top level of the tag under pet_info.
 */
package com.lansavik.pickablepets.mixins;

import com.lansavik.pickablepets.items.PetItem;
import com.lansavik.pickablepets.utils.CachedPets;

import net.minecraft.class_1799;
import net.minecraft.class_2487;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = class_1799.class, priority = 0)
public class ItemStackMixin {

    @Inject(method = "method_7915", at = @At("HEAD"))
    private static void ofImpl(class_2487 compoundTag, CallbackInfoReturnable<class_1799> cir) {
        if (!compoundTag.method_10545("tag")) return;
        if (!compoundTag.method_10562("tag").method_10545("pet_info")) return;
        class_2487 petTag = compoundTag.method_10562("tag").method_10562("pet_info");
        if (!petTag.method_10545("Owner")) return;
        if (petTag.method_10545("VERSION")) {
            if (petTag.method_10550("VERSION") != PetItem.VERSION) {
                CachedPets.addOldPet(petTag);
            }
        } else {
            CachedPets.addOldPet(petTag);
        }

        // Stamping here means a later read of this same compound finds a matching VERSION and
        // skips addOldPet.
        petTag.method_10569("VERSION", PetItem.VERSION);
        compoundTag.method_10566("pet_info", petTag);

    }
}
