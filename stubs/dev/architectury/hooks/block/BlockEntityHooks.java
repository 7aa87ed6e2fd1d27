// Stand-in for Architectury's BlockEntityHooks.
package dev.architectury.hooks.block;

import net.minecraft.class_2586;

public class BlockEntityHooks {
    /**
     * Empty; Architectury sends block entity data to clients.
     */
    public static void syncData(class_2586 blockEntity) {}
}
