/*
 * Holds the mod's settings, read from pickablepets.json in the platform config folder. On the
 * first run the defaults are written there, so the file exists for editing and for later loads.
 */
package com.lansavik.pickablepets;

import com.google.gson.Gson;

import dev.architectury.platform.Platform;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class PPConfig {
    public List<String> BlacklistedPets = new ArrayList<>();
    public int MaxPetsInInventory = 0;
    public boolean OnlyAdults = false;
    public double PickupDistance = 5;
    public int PickupCost = 0;
    public boolean ReviveAltar = true;

    public static PPConfig load() {
        Path file = Platform.getConfigFolder().resolve(PickablePets.MOD_ID + ".json");
        Gson gson = new Gson();
        try {
            // Gson fills a PPConfig made by its no-argument constructor, so keys missing from the
            // file keep the defaults above. The field names themselves are the JSON keys.
            if (Files.exists(file)) return gson.fromJson(Files.readString(file), PPConfig.class);
            PPConfig config = new PPConfig();
            Files.createDirectories(file.getParent());
            Files.writeString(file, gson.toJson(config));
            return config;
        } catch (IOException e) {
            // Read and write failures escape unchecked and abort init.
            throw new UncheckedIOException(e);
        }
    }
}
