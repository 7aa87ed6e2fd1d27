/*
 * Keeps a static map from pet UUID to PetInfo that both server and client code use. The server
 * fills it when pets are picked up into items (addPet) or when outdated pet items are read
 * (addOldPet). It writes to pets.dat only the records still held in an item or altar, and pushes
 * records to players through ManagePetsPacket. The client requests missing records and replaces
 * its local copy in getPetFromServer. Lookups on an unknown UUID return null, false, an empty
 * string or an empty list instead of failing.
 */
package com.lansavik.pickablepets.utils;

import com.lansavik.pickablepets.items.PetItem;
import com.lansavik.pickablepets.network.ConvertPacket;
import com.lansavik.pickablepets.network.ManagePetsPacket;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2507;
import net.minecraft.class_2520;
import net.minecraft.class_3222;
import net.minecraft.class_6025;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class CachedPets {

    @Nullable
    public static class_1309 getPet(UUID owner) {
        if (pets.containsKey(owner)) return pets.get(owner).getPetEntity();
        return null;
    }

    @Environment(EnvType.CLIENT)
    @Nullable
    public static class_1309 getRender(UUID owner) {
        // On a miss this sends a request to the server and returns null; the reply arrives through
        // getPetFromServer, so a later call can find the record.
        if (pets.containsKey(owner)) return pets.get(owner).getRender();
        ManagePetsPacket.sendToServer(owner);
        return null;
    }

    @Environment(EnvType.CLIENT)
    @Nullable
    public static class_1309 getItemRender(class_1799 stack) {
        class_2487 tag = stack.method_7911("pet_info");
        // A missing or a mismatched VERSION each sends the stack to the server and then stamps the
        // current version locally, so the next call on the same tag does not resend.
        if (!tag.method_10545("VERSION")) {
            ConvertPacket.sendToServer(stack);
            tag.method_10569("VERSION", PetItem.VERSION);
        }
        if (tag.method_10550("VERSION") != PetItem.VERSION) {
            ConvertPacket.sendToServer(stack);
            tag.method_10569("VERSION", PetItem.VERSION);
        }
        // Stacks without a UUID entry have no record to look up.
        if (tag.method_10545("UUID")) return getRender(tag.method_25926("UUID"));
        return null;
    }

    public static String getOwner(UUID petUUID) {
        if (pets.containsKey(petUUID)) return pets.get(petUUID).getOwner();
        return "";
    }

    public static class_2499 getPetAttributes(UUID petUUID) {
        if (pets.containsKey(petUUID)) return pets.get(petUUID).getAttributes();
        return new class_2499();
    }

    /**
     * Rebuilds a pet entity from an item's pet_info tag and marks its record as held in an item.
     * The entity is created in overworldLevel from pet_type, and the tag is then loaded into it,
     * which gives it the UUID used as the map key. Failing to resolve or construct the type, or a
     * type that does not implement class_6025, ends silently.
     */
    public static void addOldPet(@Nullable class_2487 oldTag) {
        if (overworldLevel == null) return;// Server is not loaded
        Optional<class_1299<?>> entityType = class_1299.method_5898(oldTag.method_10558("pet_type"));
        if (entityType.isEmpty()) return;// This should never happen
        class_1309 entity = (class_1309) entityType.get().method_5883(overworldLevel);
        if (entity == null) return;// Likely an entity that cannot be constructed
        if (!(entity instanceof class_6025)) return;
        // @Todo find a better way to determine if the entity can be tamed
        entity.method_5651(oldTag);
        // An existing record is refreshed with the rebuilt entity, and only tags whose VERSION is
        // 1 also go through updateAttributes first; otherwise a new record takes its owner text
        // from owner_name.
        if (pets.containsKey(entity.method_5667())) {
            if (oldTag.method_10550("VERSION") == 1) {
                pets.get(entity.method_5667()).updateAttributes(entity);
            }
            pets.get(entity.method_5667()).updateEntity(entity);
        } else {
            pets.put(entity.method_5667(), new PetInfo(entity, oldTag.method_10558("owner_name")));
        }
        pets.get(entity.method_5667()).setInItem(true);
        // Each player in overworldLevel receives the updated record.
        sendPetsToPlayers(overworldLevel, entity.method_5667());
    }

    /**
     * Keyed by the entity's own UUID; a repeat call updates the existing PetInfo in place instead
     * of replacing it.
     */
    public static void addPet(class_1309 entity) {
        if (pets.containsKey(entity.method_5667())) pets.get(entity.method_5667()).updateEntity(entity);
        else pets.put(entity.method_5667(), new PetInfo(entity));
    }

    public static void setPetAltar(UUID inputUUID, boolean inAltar) {
        if (!pets.containsKey(inputUUID)) return;
        pets.get(inputUUID).setInAltar(inAltar);
    }

    public static boolean isInAltar(UUID inputUUID) {
        if (!pets.containsKey(inputUUID)) return false;
        return pets.get(inputUUID).isInAltar();
    }

    public static void setPetItem(UUID inputUUID, boolean inItem) {
        if (!pets.containsKey(inputUUID)) return;
        pets.get(inputUUID).setInItem(inItem);
    }

    public static boolean isInItem(UUID inputUUID) {
        if (!pets.containsKey(inputUUID)) return false;
        return pets.get(inputUUID).isInItem();
    }

    /**
     * killPet and revivePet only change state on an existing record and ignore unknown UUIDs, so
     * isPetAlive reports true only for pets that were added first.
     */
    public static void killPet(UUID inputUUID) {
        if (!pets.containsKey(inputUUID)) return;
        pets.get(inputUUID).markDead();
    }

    public static void revivePet(UUID inputUUID) {
        if (!pets.containsKey(inputUUID)) return;
        pets.get(inputUUID).revive();
    }

    public static boolean isPetAlive(UUID inputUUID) {
        if (!pets.containsKey(inputUUID)) return false;
        return pets.get(inputUUID).isAlive();
    }

    /**
     * Writes pets.dat under path as a compound whose pets list holds Key/Value entries. It also
     * prunes the in-memory map to the same set: with three records where only one is in an item,
     * both the file and the map end with that one record. A missing directory is created, and an
     * IO failure is rethrown unchecked.
     */
    public static void save(Path path) {
        class_2499 listTag = new class_2499();
        TreeMap<UUID, PetInfo> tempMap = new TreeMap<>();
        for (Map.Entry<UUID, PetInfo> petEntry : pets.entrySet()) {
            if (petEntry.getValue().isInItem() || petEntry.getValue().isInAltar()) {
                class_2487 entryTag = new class_2487();
                entryTag.method_25927("Key", petEntry.getKey());
                entryTag.method_10566("Value", petEntry.getValue().save(new class_2487()));
                listTag.add(entryTag);
                tempMap.put(petEntry.getKey(), petEntry.getValue());
            }
        }
        pets.clear();
        pets.putAll(tempMap);
        class_2487 tag = new class_2487();
        tag.method_10566("pets", listTag);
        if (!path.toFile().exists()) {
            path.toFile().mkdirs();
        }
        File file = new File(path.toFile(), "pets.dat");
        try {
            class_2507.method_30614(tag, file);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Sets overworldLevel from method_30002 even when no file exists, which is what lets addOldPet
     * work afterwards.
     */
    public static void load(Path path, MinecraftServer server) {
        overworldLevel = server.method_30002();
        File file = new File(path.toFile(), "pets.dat");
        if (!file.exists()) return;// File not found
        class_2487 tag;
        try {
            tag = class_2507.method_30613(file);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        if (tag == null) return;
        // A file without a pets list leaves the current map untouched; otherwise the map is
        // cleared and rebuilt from the file.
        if (!tag.method_10545("pets")) return;// nothing or old data
        pets.clear();
        class_2499 listTag = tag.method_10554("pets", 10);
        for (class_2520 entry : listTag) {
            // List elements that are not compounds are skipped.
            if (!(entry instanceof class_2487 entryTag)) continue;
            class_2487 value = entryTag.method_10562("Value");
            UUID petId = entryTag.method_25926("Key");
            PetInfo petEntry = new PetInfo();
            petEntry.load(petId, value, overworldLevel);
            pets.put(petId, petEntry);
        }
    }

    /**
     * Does nothing on a level whose field_9236 flag is set; otherwise each player in the level,
     * cast to class_3222, is sent the record.
     */
    public static void sendPetsToPlayers(class_1937 level, UUID petUUID) {
        if (level.field_9236) return;
        level.method_18456().forEach(player -> sendPetsToPlayer((class_3222) player, petUUID));
    }
    public static void sendPetsToPlayer(class_3222 player, UUID requestedUUID) {
        // Unknown UUIDs send nothing, including records already dropped by save.
        if (!pets.containsKey(requestedUUID)) return;// should never happen
        PetInfo serverPet = pets.get(requestedUUID);
        ManagePetsPacket.sendToPlayer(requestedUUID, serverPet.save(new class_2487()), player);
    }

    @Environment(EnvType.CLIENT)
    public static void getPetFromServer(UUID petUUID, class_2487 petTag, class_1937 level) {
        PetInfo serverPet = new PetInfo();
        serverPet.load(petUUID, petTag, level);
        pets.remove(petUUID);
        pets.put(petUUID, serverPet);
    }

    /**
     * Ordered by UUID; every access goes through the static methods above.
     */
    private static final TreeMap<UUID, PetInfo> pets = new TreeMap<>();
    /**
     * Set by load and null before it, which makes addOldPet return at once.
     */
    private static class_1937 overworldLevel;
}
