/*
 * The Fabric entrypoints for both sides, each forwarding to PickablePets; Example.start calls
 * onInitialize before onInitializeClient.
 */
package com.lansavik.pickablepets.fabric;

import com.lansavik.pickablepets.PickablePets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public class PickablePetsFabric implements ModInitializer, ClientModInitializer {
    @Override
    public void onInitialize() {
        PickablePets.init();
    }

    @Override
    public void onInitializeClient() {
        PickablePets.initClient();
    }
}
