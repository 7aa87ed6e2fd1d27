// Stand-in for Minecraft's BlockEntityRenderDispatcher.
package net.minecraft;

import dev.architectury.registry.client.rendering.BlockEntityRendererRegistry;

import java.util.*;

public class class_824 {
    private final Map<class_2591<?>, class_827<?>> renderers = new HashMap<>();

    public <E extends class_2586> void method_3555(E blockEntity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers) {
        class_827<E> renderer = (class_827<E>) renderers.computeIfAbsent(blockEntity.type, type -> BlockEntityRendererRegistry.PROVIDERS.get(type).create(new class_5614.class_5615()));
        // Light is a fixed value here; Minecraft reads it from the world.
        renderer.method_3569(blockEntity, tickDelta, matrices, vertexConsumers, 15728880, 655360);
    }
}
