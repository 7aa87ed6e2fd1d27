/*
 * Draws an altar's stored pet by passing getRender(), the altar's getRotation() and a fixed 0.85f
 * to Helper.renderPet, together with the client's shared entity renderer.
 */
package com.lansavik.pickablepets.client;

import com.lansavik.pickablepets.blocks.blockentities.ReviveAltarBlockEntity;
import com.lansavik.pickablepets.utils.Helper;

import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_827;
import net.minecraft.class_898;

public class ReviveAltarRenderer implements class_827<ReviveAltarBlockEntity> {
    private final class_898 entityRenderer;

    public ReviveAltarRenderer(class_5614.class_5615 context) {
        // The renderer is taken from class_310.method_1551() rather than the context;
        // Example.drawAltar reads lastRendered from this same object.
        entityRenderer = class_310.method_1551().method_1561();
    }

    @Override
    public void method_3569(ReviveAltarBlockEntity blockEntity, float partialTick, class_4587 poseStack, class_4597 multiBufferSource, int light, int overlay) {
        Helper.renderPet(blockEntity.getRender(), poseStack, multiBufferSource, light, entityRenderer, blockEntity.getRotation(), 0.85f);
    }
}
