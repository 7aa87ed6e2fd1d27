/*
 * Holds the UUID of one pet bound to a revive altar and brings that pet back to life on request.
 * setPet records the UUID, flags the pet as being in an altar inside CachedPets, changes the
 * block's ACTIVE property and pushes the change to clients. The pet's saved entity, attributes and
 * alive state all live in CachedPets and are looked up by that UUID. tryRevivePet rebuilds a fresh
 * entity from the cached copy and spawns it near the altar. The UUID is saved under "pet_id", and
 * the same tag feeds the client update packet.
 */
package com.lansavik.pickablepets.blocks.blockentities;

import com.lansavik.pickablepets.PPRegistry;
import com.lansavik.pickablepets.blocks.ReviveAltarBlock;
import com.lansavik.pickablepets.network.ChatPacket;
import com.lansavik.pickablepets.utils.CachedPets;

import dev.architectury.hooks.block.BlockEntityHooks;

import java.util.UUID;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

public class ReviveAltarBlockEntity extends class_2586 {
    /**
     * Null means the altar is empty; every query checks this before touching CachedPets.
     */
    private UUID petUUID;

    public ReviveAltarBlockEntity(class_2338 blockPos, class_2680 blockState) {
        super(PPRegistry.REVIVE_ALTAR_BLOCKENTITY.get(), blockPos, blockState);
    }

    public boolean hasPet() {
        return petUUID != null;
    }

    public void setPet(UUID uuid) {
        // The block entity must already sit in a level, because the block state is rewritten
        // through it.
        assert field_11863 != null;
        petUUID = uuid;
        CachedPets.setPetAltar(uuid, true);
        // Cycles the ACTIVE property of the current state with flag 3, so neighbours are updated
        // and clients receive the new state.
        field_11863.method_8652(method_11016(), method_11010().method_28493(ReviveAltarBlock.ACTIVE), 3);
        markUpdated();
    }

    public class_1309 getPet() {
        if (!hasPet()) return null;
        return CachedPets.getPet(petUUID);
    }

    public UUID getPetUUID() {
        return petUUID;
    }

    /**
     * Only forgets the UUID; the altar flag in CachedPets and the block's ACTIVE state are left as
     * they are.
     */
    public void clearPet() {
        petUUID = null;
    }

    public boolean isPetAlive() {
        if (!hasPet()) return false;
        class_1309 cachedPet = CachedPets.getPet(petUUID);
        // A pet that is bound but missing from the cache counts as not alive.
        if (cachedPet == null) return false;
        return CachedPets.isPetAlive(cachedPet.method_5667());
    }

    public class_1309 getRender() {
        if (!hasPet()) return null;
        return CachedPets.getRender(petUUID);
    }

    public float getRotation() {
        // Maps facing to a yaw in degrees: north 180, west 90, east -90, and south or any other
        // value 0.
        switch (method_11010().method_11654(ReviveAltarBlock.FACING)) {
            case field_11043 -> {
                return 180;
            }
            case field_11039 -> {
                return 90;
            }
            case field_11034 -> {
                return -90;
            }
            default -> {
                return 0;
            }
        }
    }

    public boolean tryRevivePet(class_1657 player) {
        if (!hasPet()) return false;
        class_1309 cachedPet = CachedPets.getPet(petUUID);
        // Revival happens only when the cached pet exists and is recorded as dead; a living or
        // uncached pet returns false with no changes.
        if (cachedPet != null && !CachedPets.isPetAlive(cachedPet.method_5667())) {
            class_1309 pet = (class_1309) cachedPet.method_5864().method_5883(field_11863);
            if (pet == null) return false;
            // Writes the cached pet to a tag, clears Sitting, resets DeathTime and reads the tag
            // back, so the copy taken next starts standing and not mid-death.
            class_2487 tag = cachedPet.method_5647(new class_2487());
            tag.method_10556("Sitting", false);
            tag.method_10575("DeathTime", (short) 0);
            cachedPet.method_5651(tag);
            pet.method_5878(cachedPet);
            // Restores the attribute values stored for this UUID in place of the fresh entity's
            // defaults.
            pet.method_6127().method_26850(CachedPets.getPetAttributes(petUUID));
            // Look for a free spot in a 5x5 area around the altar
            class_2338 spawnPos = null;
            // Scans x in the outer loop and z in the inner loop, each from -2 to 2, at the altar's
            // own height, and takes the first offset whose entity-sized box is free; e.g. with
            // (-2,-2) blocked and (-2,-1) free, the pet goes to altar x-2, z-1.
            for (int xOffset = -2; xOffset <= 2; xOffset++) {
                for (int zOffset = -2; zOffset <= 2; zOffset++) {
                    if (field_11863.method_18026(pet.method_5864().method_17683(method_11016().method_10263() + xOffset + 0.5, method_11016().method_10264(), method_11016().method_10260() + zOffset + 0.5))) {
                        spawnPos = new class_2338(method_11016().method_10263() + xOffset, method_11016().method_10264(), method_11016().method_10260() + zOffset);
                        break;
                    }
                }
                if (spawnPos != null) break;
            }
            if (spawnPos == null) {
                // The cast requires the reviving player to be a server player.
                ChatPacket.sendToPlayer((class_3222) player);
                return false;
            }
            pet.method_33574(spawnPos.method_46558());
            if (!field_11863.method_8649(pet)) {
                return false;
            }
            // Revives at full health, then updates the cache so the new entity replaces the dead
            // record, and syncs it to players.
            pet.method_6033(pet.method_6063());
            CachedPets.revivePet(petUUID);
            CachedPets.addPet(pet);
            CachedPets.sendPetsToPlayers(field_11863, petUUID);
            field_11863.method_16107().method_15407();
            return true;
        }
        return false;
    }

    @Override
    public void method_11014(class_2487 compoundTag) {
        super.method_11014(compoundTag);
        if (compoundTag == null) {
            return;
        }
        // A missing "pet_id" leaves the current UUID untouched rather than clearing it.
        if (!compoundTag.method_25928("pet_id")) {
            return;
        }
        petUUID = compoundTag.method_25926("pet_id");
    }

    @Override
    protected void method_11007(class_2487 compoundTag) {
        super.method_11007(compoundTag);
        // An empty altar writes no key.
        if (petUUID != null) {
            compoundTag.method_25927("pet_id", petUUID);
        }
    }

    @Nullable
    public class_2622 getUpdatePacket() {
        return class_2622.method_38585(this);
    }

    /**
     * Initial chunk data reuses the save format, so clients learn the pet UUID when the chunk
     * loads.
     */
    public class_2487 method_16887() {
        class_2487 tag = new class_2487();
        method_11007(tag);
        return tag;
    }

    private void markUpdated() {
        method_5431();
        // Notifies listeners with the same old and new state and flag 3, so the block is re-sent.
        method_10997().method_8413(method_11016(), method_11010(), method_11010(), 3);
        assert field_11863 != null;
        // Client-side copies stop here; only the server pushes block entity data through the
        // Architectury hook.
        if (field_11863.field_9236) return;
        BlockEntityHooks.syncData(this);
        field_11863.method_16107().method_15407();
    }
    @Nullable
    public class_2596 method_38235() {
        return getUpdatePacket();
    }
}
