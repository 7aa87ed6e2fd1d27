package com.lansavik.pickablepets.utils;

import com.lansavik.pickablepets.mixins.WalkAnimationStateAccessor;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_5131;
import net.minecraft.class_6025;

public class PetInfo {
    private class_1309 petEntity; // Live entity shared with game logic
    private class_1309 alivePetSnapshot; // Clean snapshot for rendering when alive
    private class_1309 deadPetSnapshot; // Clean snapshot for rendering when dead
    private boolean inAltar;
    private boolean inItem;
    private boolean isAlive;
    private String ownerName;
    private class_5131 attributeMap; // Store attributes separately for persistence

    /**
     * Constructor for new pets, taking the owner name from the tamed entity's owner.
     */
    public PetInfo(class_1309 entity) {
        this.petEntity = entity;
        this.inAltar = false;
        this.inItem = false;
        this.isAlive = true;
        // The entity must be castable to class_6025, or this throws ClassCastException.
        // method_35057 must also return non-null for the name lookup to work.
        this.ownerName = ((class_6025) entity).method_35057().method_5476().getString();
        this.attributeMap = entity.method_6127();
        // setupSnapshots() reads petEntity, so petEntity has to be assigned before this call.
        setupSnapshots();
    }

    /**
     * Constructor for pets with specified owner name.
     */
    public PetInfo(class_1309 entity, String ownerName) {
        this.petEntity = entity;
        this.inAltar = false;
        this.inItem = false;
        this.isAlive = true;
        this.ownerName = ownerName;
        this.attributeMap = entity.method_6127();
        setupSnapshots();
    }

    /**
     * Empty constructor.
     */
    public PetInfo() {
    }

    /**
     * Sets the altar status.
     */
    public void setInAltar(boolean inAltar) {
        this.inAltar = inAltar;
    }

    /**
     * Returns true if the pet is in an altar.
     */
    public boolean isInAltar() {
        return this.inAltar;
    }

    /**
     * Sets the item status.
     */
    public void setInItem(boolean inItem) {
        this.inItem = inItem;
    }

    /**
     * Returns true if the pet is in an item, otherwise false.
     */
    public boolean isInItem() {
        return this.inItem;
    }

    /**
     * Returns the live pet entity (for game logic).
     */
    public class_1309 getPetEntity() {
        return this.petEntity;
    }

    /**
     * Returns the pet's attributes as a list tag.
     */
    public class_2499 getAttributes() {
        // With no attribute map, an empty list is returned instead of null.
        return this.attributeMap != null ? this.attributeMap.method_26855() : new class_2499();
    }

    /**
     * Returns the appropriate snapshot for rendering (alive or dead state).
     */
    public class_1309 getRender() {
        // Switching between alive and dead only picks a different prebuilt snapshot. Nothing is
        // rebuilt, so markDead() and revive() are cheap.
        return this.isAlive ? this.alivePetSnapshot : this.deadPetSnapshot;
    }

    /**
     * Returns the owner's name.
     */
    public String getOwner() {
        return this.ownerName;
    }

    /**
     * Updates the live petEntity reference. Snapshots are not updated.
     */
    public void updateEntity(class_1309 updatedEntity) {
        // The snapshots still mirror the entity passed to the constructor or to load().
        // attributeMap also keeps pointing at the old entity's map.
        this.petEntity = updatedEntity;
    }

    /**
     * Updates the stored attributes from the given entity. Snapshots are not updated.
     */
    public void updateAttributes(class_1309 entity) {
        // Only the reference is replaced. The snapshots keep the attribute values they were built
        // with.
        this.attributeMap = entity.method_6127();
    }

    /**
     * Marks the pet as dead.
     */
    public void markDead() {
        this.isAlive = false;
    }

    /**
     * Marks the pet as alive (revives it).
     */
    public void revive() {
        this.isAlive = true;
    }

    /**
     * Returns true if the pet is alive.
     */
    public boolean isAlive() {
        return this.isAlive;
    }

    /**
     * Saves the pet's data to a compound tag.
     */
    public class_2487 save(class_2487 compound) {
        // Without a pet entity the compound is returned unchanged, with no "pp_" keys. load() then
        // returns early because "pp_type" is missing.
        if (this.petEntity != null) {
            compound = this.petEntity.method_5647(compound);
            // "pp_type" is the key load() checks first. Without it, nothing else in the tag is
            // read back.
            compound.method_10582("pp_type", class_1299.method_5890(this.petEntity.method_5864()).toString());
            compound.method_10556("pp_altar", this.inAltar);
            compound.method_10556("pp_item", this.inItem);
            compound.method_10556("pp_alive", this.isAlive);
            compound.method_10582("pp_owner", this.ownerName);
            if (this.attributeMap != null) {
                compound.method_10566("pp_attributes", this.attributeMap.method_26855());
            }
        }
        return compound;
    }

    /**
     * Loads the pet's data from a compound tag, restoring attributes and setting up snapshots.
     *
     * @param uuid     The UUID to assign to the pet.
     * @param compound The compound tag containing entity data.
     * @param world    The level to create the entity in.
     */
    public void load(UUID uuid, class_2487 compound, class_1937 world) {
        // Each early return leaves this object untouched, so a failed load keeps the state it had
        // before the call.
        if (!compound.method_10545("pp_type")) return;

        Optional<class_1299<?>> optional = class_1299.method_5898(compound.method_10558("pp_type"));
        if (optional.isEmpty()) return;

        // If the type cannot be created, petEntity is left null and the method returns. Flags,
        // owner and the old snapshots stay as they were, and a later save() writes nothing.
        this.petEntity = (class_1309) optional.get().method_5883(world);
        if (this.petEntity == null) return;

        this.petEntity.method_5651(compound);
        // The UUID is set after applying the compound, so the caller's UUID replaces whatever the
        // tag carried.
        this.petEntity.method_5826(uuid);

        // An absent key reads as false, the same as a stored false.
        this.inAltar = compound.method_10545("pp_altar") && compound.method_10577("pp_altar");
        this.inItem = compound.method_10545("pp_item") && compound.method_10577("pp_item");
        // A compound without "pp_alive" loads as dead, not alive, so older or partial tags render
        // with the dead snapshot.
        this.isAlive = compound.method_10545("pp_alive") && compound.method_10577("pp_alive");
        // A missing owner becomes an empty string rather than null, so getOwner() never returns
        // null after a load that gets this far.
        this.ownerName = compound.method_10545("pp_owner") ? compound.method_10558("pp_owner") : "";

        // Restore attributes
        if (compound.method_10545("pp_attributes")) {
            // The map is only replaced when the tag has attributes. Otherwise the previous
            // attributeMap, possibly from another entity, is kept.
            this.attributeMap = this.petEntity.method_6127();
            this.attributeMap.method_26850(compound.method_10554("pp_attributes", 10));
        }

        // Snapshots are rebuilt from the newly loaded entity. This must run after method_5651 and
        // the attribute restore so the copies reflect them.
        setupSnapshots();
        world.method_16107().method_15407();
    }

    /**
     * Sets up static snapshots for rendering alive and dead states, with rotation and animation state reset.
     */
    private void setupSnapshots() {
        // Set up alivePetSnapshot
        this.alivePetSnapshot = (class_1309) this.petEntity.method_5864().method_5883(this.petEntity.field_6002);
        if (this.alivePetSnapshot != null) {
            this.alivePetSnapshot.method_5878(this.petEntity);
            // The snapshot copies state from petEntity in the line above, so it gets a fresh
            // random UUID afterwards. Otherwise it would share the live pet's id.
            this.alivePetSnapshot.method_5826(UUID.randomUUID());
            this.alivePetSnapshot.field_6283 = 0f;
            this.alivePetSnapshot.field_6220 = 0f;
            this.alivePetSnapshot.field_5982 = 0f;
            this.alivePetSnapshot.field_6004 = 0f;
            this.alivePetSnapshot.method_36456(0f);
            this.alivePetSnapshot.method_36457(0f);
            this.alivePetSnapshot.field_6241 = 0f;
            this.alivePetSnapshot.field_6259 = 0f;
            // This value is 0 here and 20 in the dead snapshot. It is the only setting that
            // differs between the two copies.
            this.alivePetSnapshot.field_6213 = 0;

            // Reset walk animation state using the accessor
            var walkAnimation = this.alivePetSnapshot.field_42108;
            ((WalkAnimationStateAccessor) walkAnimation).setSpeedOld(0f);
            this.alivePetSnapshot.method_6125(0f);
            ((WalkAnimationStateAccessor) walkAnimation).setPosition(0f); // Reset position

            this.alivePetSnapshot.field_6014 = 0;
            this.alivePetSnapshot.field_5969 = 0;
            this.alivePetSnapshot.field_6251 = 0f;

            this.petEntity.field_6002.method_16107().method_15407();
        }

        // Set up deadPetSnapshot
        this.deadPetSnapshot = (class_1309) this.petEntity.method_5864().method_5883(this.petEntity.field_6002);
        if (this.deadPetSnapshot != null) {
            this.deadPetSnapshot.method_5878(this.petEntity);
            this.deadPetSnapshot.method_5826(UUID.randomUUID());
            this.deadPetSnapshot.field_6283 = 0f;
            this.deadPetSnapshot.field_6220 = 0f;
            this.deadPetSnapshot.field_5982 = 0f;
            this.deadPetSnapshot.field_6004 = 0f;
            this.deadPetSnapshot.method_36456(0f);
            this.deadPetSnapshot.method_36457(0f);
            this.deadPetSnapshot.field_6241 = 0f;
            this.deadPetSnapshot.field_6259 = 0f;
            // The dead snapshot gets 20 where the alive one gets 0. The other resets match the
            // alive snapshot.
            this.deadPetSnapshot.field_6213 = 20;

            // Reset walk animation state using the accessor
            var deadWalkAnimation = this.deadPetSnapshot.field_42108;
            ((WalkAnimationStateAccessor) deadWalkAnimation).setSpeedOld(0f);
            this.deadPetSnapshot.method_6125(0f);
            ((WalkAnimationStateAccessor) deadWalkAnimation).setPosition(0f);

            this.deadPetSnapshot.field_6014 = 0;
            this.deadPetSnapshot.field_5969 = 0;
            this.deadPetSnapshot.field_6251 = 0f;

            this.petEntity.field_6002.method_16107().method_15407();
        }
    }
}
