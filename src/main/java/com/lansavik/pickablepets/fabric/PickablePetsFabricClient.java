package com.lansavik.pickablepets.fabric;

import com.lansavik.pickablepets.PickablePets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class PickablePetsFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        PickablePets.initClient();
    }
}
