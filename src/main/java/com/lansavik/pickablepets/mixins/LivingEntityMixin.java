/*
 * Injects at the start of class_1309's method_5650. When the removal reason is field_26998 and the
 * level's field_9236 flag is clear, it marks this entity's UUID dead in CachedPets and pushes the
 * updated record to each player in the level.
 */
package com.lansavik.pickablepets.mixins;

import com.lansavik.pickablepets.utils.CachedPets;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin extends class_1297 {

    /**
     * Only here so the class compiles against class_1297's constructor; Mixin merges the body into
     * class_1309 and never calls it.
     */
    public LivingEntityMixin(class_1299<?> entityType, class_1937 level) {
        super(entityType, level);
    }

    @Inject(method = "method_5650", at = @At("HEAD"))
    private void removeImpl(class_1297.class_5529 removalReason, CallbackInfo ci) {
        if (field_6002.field_9236) return;
        // Other reasons leave the record alive, such as field_26999, which Helper.Pickup uses when
        // it moves a pet into an item.
        if (removalReason == class_1297.class_5529.field_26998) {
            CachedPets.killPet(this.method_5667());
            CachedPets.sendPetsToPlayers(field_6002, this.method_5667());
        }
    }
}
