/*
 * Intercepts class_756's method_3166 at its start and looks up a DynamicItemRenderer registered
 * for the stack's item in ItemRendererRegistryImpl. When one exists, it draws the stack and
 * cancels the original method; otherwise the original code runs unchanged.
 */
package com.lansavik.pickablepets.mixins.client;

import com.lansavik.pickablepets.client.ItemRendererRegistry;
import com.lansavik.pickablepets.client.ItemRendererRegistryImpl;

import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_756;
import net.minecraft.class_811;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_756.class)
public class BlockEntityWithoutLevelRendererMixin {

    /**
     * cancellable = true is what allows ci.cancel() below; without it Mixin throws when cancel is
     * called.
     */
    @Inject(method = "method_3166", at = @At("HEAD"), cancellable = true)
    private void renderByItemImpl(class_1799 itemStack, class_811 itemDisplayContext, class_4587 poseStack, class_4597 multiBufferSource, int light, int overlay, CallbackInfo ci) {
        ItemRendererRegistry.@Nullable DynamicItemRenderer renderer = ItemRendererRegistryImpl.INSTANCE.get(itemStack.method_7909());
        if (renderer != null) {
            // The overlay argument is not forwarded to the custom renderer, only light.
            renderer.render(itemStack, itemDisplayContext, poseStack, multiBufferSource, light);
            ci.cancel();
        }
    }
}
