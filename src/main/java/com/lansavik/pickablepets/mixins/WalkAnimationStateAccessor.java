/*
 * A mixin accessor that adds setters for field_42109 and field_42111 to any class_8080 cast to
 * this interface.
 */
package com.lansavik.pickablepets.mixins;

import net.minecraft.class_8080;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_8080.class)
public interface WalkAnimationStateAccessor {
    @Accessor("field_42109")
    void setSpeedOld(float speedOld);

    @Accessor("field_42111")
    void setPosition(float position);
}
