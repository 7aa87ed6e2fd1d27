/*
 * Draws a pet item as the entity it holds, using the pet render that CachedPets resolves from the
 * stack; stacks with no resolved pet draw nothing.
 */
package com.lansavik.pickablepets.items;

import com.lansavik.pickablepets.client.ItemRendererRegistry;
import com.lansavik.pickablepets.utils.CachedPets;
import com.lansavik.pickablepets.utils.Helper;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_811;
import net.minecraft.class_898;

public class PetItemRenderer implements ItemRendererRegistry.DynamicItemRenderer {
    /**
     * Entity render dispatcher, fetched from the client on first render and reused after that.
     */
    private class_898 entityRenderer;

    @Override
    public void render(class_1799 itemStack, class_811 itemDisplayContext, class_4587 poseStack, class_4597 multiBufferSource, int light) {
        if (entityRenderer == null) {
            entityRenderer = class_310.method_1551().method_1561();
        }

        class_1309 pet = CachedPets.getItemRender(itemStack);
        if (pet == null) return;

        // The display context is ignored; every context draws the pet with the same Helper
        // arguments.
        Helper.renderPet(pet, poseStack, multiBufferSource, light, entityRenderer, 0, 0.85f);
    }
}
