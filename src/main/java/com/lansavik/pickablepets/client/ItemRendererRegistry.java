package com.lansavik.pickablepets.client;

import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_811;

import org.jetbrains.annotations.Nullable;

/**
 * Maps items to custom renderers that client code registers and later looks up. INSTANCE is the
 * shared ItemRendererRegistryImpl, and get may return null. Each DynamicItemRenderer receives the
 * stack, display context, pose stack, buffers and light.
 */
public interface ItemRendererRegistry {
    ItemRendererRegistry INSTANCE = new ItemRendererRegistryImpl();

    void register(class_1935 item, DynamicItemRenderer renderer);

    @Nullable
    DynamicItemRenderer get(class_1935 item);

    interface DynamicItemRenderer {
        void render(class_1799 itemStack, class_811 itemDisplayContext, class_4587 poseStack, class_4597 multiBufferSource, int light);
    }
}
