/*
 * Sets the mod up on both sides. init loads the config, registers content and the server packet
 * receiver, and turns main-hand interactions with pets into pickups. It also loads the pet cache
 * from the world's pickablepets folder when a server starts and saves it there when the server
 * stops. initClient adds the pet item and altar renderers and the client receivers; it reads
 * registered entries, so init must run first.
 */
package com.lansavik.pickablepets;

import com.lansavik.pickablepets.client.ItemRendererRegistry;
import com.lansavik.pickablepets.client.ReviveAltarRenderer;
import com.lansavik.pickablepets.items.PetItemRenderer;
import com.lansavik.pickablepets.network.ChatPacket;
import com.lansavik.pickablepets.network.ConvertPacket;
import com.lansavik.pickablepets.network.ManagePetsPacket;
import com.lansavik.pickablepets.utils.CachedPets;
import com.lansavik.pickablepets.utils.Helper;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.InteractionEvent;
import dev.architectury.event.events.common.LifecycleEvent;
import dev.architectury.registry.client.rendering.BlockEntityRendererRegistry;

import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_5218;
import net.minecraft.class_6025;
import net.minecraft.server.MinecraftServer;

public class PickablePets {
    public static final String MOD_ID = "pickablepets";
    /**
     * Null until init runs; the tests overwrite it with a fresh PPConfig to reset the settings.
     */
    public static PPConfig CONFIG;

    public static void init() {
        CONFIG = PPConfig.load();
        PPRegistry.register();
        ConvertPacket.Server.register();
        ManagePetsPacket.Server.register();
        InteractionEvent.INTERACT_ENTITY.register((player, entity, hand) -> {
            // Acts only for the main hand with method_5715 true, and only on entities that are
            // both class_1309 and class_6025. Helper.Pickup takes the class_1309 pattern variable.
            if (hand == class_1268.field_5808 && player.method_5715() && entity instanceof class_1309 pet && entity instanceof class_6025) {
                Helper.Pickup(pet, player);
            }
            // Returns pass in every case, whether or not a pickup happened, so other handling of
            // the interaction still runs.
            return EventResult.pass();
        });
        LifecycleEvent.SERVER_STARTED.register(server -> CachedPets.load(petsFolder(server), server));
        LifecycleEvent.SERVER_STOPPING.register(server -> CachedPets.save(petsFolder(server)));
    }

    @Environment(EnvType.CLIENT)
    public static void initClient() {
        ItemRendererRegistry.INSTANCE.register(PPRegistry.PET_ITEM.get(), new PetItemRenderer());
        BlockEntityRendererRegistry.register(PPRegistry.REVIVE_ALTAR_BLOCKENTITY.get(), ReviveAltarRenderer::new);
        ManagePetsPacket.Client.register();
        ChatPacket.Client.register();
    }

    private static Path petsFolder(MinecraftServer server) {
        // The cache lives in the folder from method_27050(field_24188), so it moves with the world
        // and is read again on restart.
        return server.method_27050(class_5218.field_24188).resolve(MOD_ID);
    }
}
