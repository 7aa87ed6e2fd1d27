// Stand-in for Architectury's BlockEntityHooks: with no network, the client reads the same block entity, so nothing is sent.
package dev.architectury.hooks.block;

import net.minecraft.class_2586;

public class BlockEntityHooks {
    public static void syncData(class_2586 blockEntity) {}
}
