/*
 * JUnit tests that drive the mod through Example's harness. Each test starts a server on its own
 * temp folder, resets CONFIG, and then checks world lookups, CachedPets, the held stack's pet_info
 * tag and player messages. Entrypoints run only on the first start, so registries and listeners
 * carry over between tests, while server, world and player are new each time. heldPet leaves a
 * freshly picked-up wolf in the main hand, and deadPetInAltar also binds it to ALTAR, places it
 * and kills it.
 */
package com.lansavik.pickablepets;

import static example.Example.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lansavik.pickablepets.blocks.ReviveAltarBlock;
import com.lansavik.pickablepets.blocks.blockentities.ReviveAltarBlockEntity;
import com.lansavik.pickablepets.utils.CachedPets;
import com.lansavik.pickablepets.utils.PetInfo;

import java.nio.file.*;
import java.util.*;
import java.util.function.Consumer;

import net.minecraft.*;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class PickablePetsTest {
    static final class_1269 SUCCESS = class_1269.field_5812, PASS = class_1269.field_5811, FAIL = class_1269.field_5814;
    static final class_2338 ALTAR = new class_2338(0, 0, 3);
    @TempDir Path worldFolder;

    @BeforeEach
    void startServer() throws Exception {
        start(worldFolder);
        // Runs after start, because the first start's init sets CONFIG from the file; every test
        // then begins with the defaults.
        PickablePets.CONFIG = new PPConfig();
    }

    UUID heldPet() {
        // The wolf is 1 block from the player, inside the default PickupDistance of 5.
        var wolf = tamedWolf(1, 0);
        pickUp(wolf);
        return wolf.method_5667();
    }

    class_1799 held() { return player.method_5998(MAIN); }
    class_2487 heldInfo() { return held().method_7911("pet_info"); }
    class_1799 petItem() { return new class_1799(PPRegistry.PET_ITEM.get()); }
    ReviveAltarBlockEntity altarAt(class_2338 pos) { return (ReviveAltarBlockEntity) world.method_8321(pos); }
    class_243 at(UUID pet) { return world.method_14190(pet).method_19538(); }

    class_2338 altar(class_2338 pos) {
        // The state is set directly rather than placed, so FACING keeps its default of
        // field_11043.
        world.method_8652(pos, PPRegistry.REVIVE_ALTAR.get().method_9564(), 3);
        return pos;
    }

    // A held pet bound to the altar, placed at 3 1 0 and killed there.
    UUID deadPetInAltar() {
        UUID pet = heldPet();
        use(altar(ALTAR));
        use(stone(3, 0, 0));
        world.method_14190(pet).method_5650(class_1297.class_5529.field_26998);
        return pet;
    }

    @Test
    void loadRegistersTheModAndWritesTheConfig() {
        // The file is written by the first start, so this holds whichever test runs first.
        assertTrue(Files.exists(Path.of("run/config/pickablepets.json")));
        assertSame(PPRegistry.PET_ITEM.get(), class_7923.field_41178.method_10223(new class_2960("pickablepets:pet_item")));
    }

    @Test
    void pickUpIntoAnItem() {
        // A cost of 2 taken from a field_7520 of 3 leaves 1. pet_info records the UUID, the type
        // id, the default name key and VERSION 2.
        PickablePets.CONFIG.PickupCost = 2;
        player.field_7520 = 3;
        UUID pet = heldPet();
        var info = heldInfo();
        assertEquals(List.of(pet, "minecraft:wolf", "entity.minecraft.wolf", 2, 1), List.of(info.method_25926("UUID"), info.method_10558("pet_type"), info.method_10558("pet_default_name"), info.method_10550("VERSION"), player.field_7520));
        // Picked up means gone from the world and recorded by the cache as held in an item.
        assertTrue(world.method_14190(pet) == null && CachedPets.isInItem(pet));
    }

    /**
     * Sets up a wolf, tries to pick it up, then resets CONFIG before asserting so that a setup's
     * settings don't leak into the next call. The wolf must still be in the world. lastMessage
     * must equal message.pickablepets.<message> translated, or stay null when message is null; it
     * is cleared first so an earlier refusal can't satisfy the check.
     */
    void assertRefused(Consumer<class_1321> setup, String message) {
        player.lastMessage = null;
        var wolf = tamedWolf(1, 0);
        setup.accept(wolf);
        pickUp(wolf);
        PickablePets.CONFIG = new PPConfig();
        assertSame(wolf, world.method_14190(wolf.method_5667()), message);
        assertEquals(message == null ? null : class_2561.method_43471("message.pickablepets." + message).getString(), player.lastMessage == null ? null : player.lastMessage.getString());
    }

    @Test
    void pickUpRefusals() {
        // Refused in turn: a blacklisted type id, health 0, a baby (Age -1 written through NBT)
        // with OnlyAdults on, method_18403 given a position, 6 blocks away against a limit of 5,
        // and a cost of 1 with no field_7520 given.
        assertRefused(wolf -> PickablePets.CONFIG.BlacklistedPets.add("minecraft:wolf"), "blacklist");
        assertRefused(wolf -> wolf.method_6033(0), "dead");
        assertRefused(wolf -> {
            PickablePets.CONFIG.OnlyAdults = true;
            var tag = wolf.method_5647(new class_2487());
            tag.method_10569("Age", -1);
            wolf.method_5651(tag);
        }, "baby");
        assertRefused(wolf -> wolf.method_18403(ALTAR), "sleep");
        assertRefused(wolf -> wolf.method_33574(new class_243(6, 0, 0)), "far");
        assertRefused(wolf -> PickablePets.CONFIG.PickupCost = 1, "noxp");
        // Another player's wolf, and a second pet when MaxPetsInInventory is 1 and one is already
        // held, are both refused with no message.
        assertRefused(wolf -> {
            var alex = new class_3222(world, "Alex");
            world.method_8649(alex);
            wolf.method_6170(alex);
        }, null);
        heldPet();
        assertRefused(wolf -> PickablePets.CONFIG.MaxPetsInInventory = 1, null);
        // With method_31549().field_7477 set, a cost of 5 no longer blocks the pickup.
        PickablePets.CONFIG.PickupCost = 5;
        player.method_31549().field_7477 = true;
        assertNull(world.method_14190(heldPet()));
    }

    @Test
    void placeItsOffsetsAndRefusals() {
        UUID pet = heldPet();
        // Clicking the top of the stone at 3 0 0 puts the pet at 3.5 1.5 0.5, empties the hand and
        // ends the cache's in-item record.
        assertEquals(SUCCESS, use(stone(3, 0, 0)));
        assertEquals(new class_243(3.5, 1.5, 0.5), at(pet));
        assertTrue(held().method_7960() && !CachedPets.isInItem(pet));
        pet = heldPet();
        // The bottom face of the stone at 0 5 0 gives 0.5 3.5 0.5, and the empty block at 4 0 0
        // gives 4.5 0.5 0.5, inside that block.
        use(MAIN, stone(0, 5, 0), class_2350.field_11033);
        assertEquals(new class_243(0.5, 3.5, 0.5), at(pet));
        pet = heldPet();
        use(new class_2338(4, 0, 0));
        assertEquals(new class_243(4.5, 0.5, 0.5), at(pet));
        heldPet();
        // Each of these fails: the pet item used from hand field_5810, an item holding no pet, and
        // an item whose Owner is the player but whose UUID belongs to no pet.
        player.method_31548().field_7544.set(0, held());
        assertEquals(FAIL, use(class_1268.field_5810, stone(3, 0, 0), UP));
        player.method_31548().field_7547.set(0, petItem());
        assertEquals(FAIL, use(ALTAR));
        heldInfo().method_25927("Owner", player.method_5667());
        heldInfo().method_25927("UUID", UUID.randomUUID());
        assertEquals(FAIL, use(ALTAR));
    }

    @Test
    void nameAndTooltip() {
        heldPet();
        // The tooltip lines are the type key, the owner and the altar state; with ReviveAltar off
        // only two remain.
        assertEquals(List.of("entity.minecraft.wolf", "Owner: Steve", "In an altar: §4No"), held().method_7950(player, null).stream().map(class_2561::getString).toList());
        PickablePets.CONFIG.ReviveAltar = false;
        assertEquals(2, held().method_7950(player, null).size());
        var rex = tamedWolf(1, 0);
        rex.method_5665(class_2561.method_43470("Rex"));
        pickUp(rex);
        // Rex goes to slot 1 because slot 0 already holds the first pet, and the item takes his
        // custom name. An empty pet item's second line reads Empty.
        assertEquals("Rex", player.method_31548().field_7547.get(1).method_7964().getString());
        assertEquals("Empty", petItem().method_7950(player, null).get(1).getString());
    }

    @Test
    void bindAndItsRefusals() {
        UUID pet = heldPet();
        // Binding returns field_21466, stores the UUID in the altar, sets ACTIVE and marks the pet
        // as in an altar.
        assertEquals(class_1269.field_21466, use(altar(ALTAR)));
        assertEquals(pet, altarAt(ALTAR).getPetUUID());
        assertTrue(world.method_8320(ALTAR).method_11654(ReviveAltarBlock.ACTIVE) && CachedPets.isInAltar(pet));
        // The same pet can't be bound to a second altar, a second pet can't be bound to an altar
        // that already holds one, and an item with only Owner set can't be bound at all.
        assertEquals(FAIL, use(altar(new class_2338(5, 0, 5))));
        player.method_31548().field_7545 = 1;
        heldPet();
        assertEquals(FAIL, use(ALTAR));
        player.method_31548().field_7547.set(1, petItem());
        heldInfo().method_25927("Owner", player.method_5667());
        assertEquals(FAIL, use(altar(new class_2338(6, 0, 6))));
    }

    @Test
    void deathOnTheServerOnly() {
        UUID pet = heldPet();
        use(stone(3, 0, 0));
        // Two removals leave the pet alive: a client-world copy with the same UUID removed with
        // field_26998, and the server pet removed with field_26999. Only removal with field_26998
        // on the server counts as a death.
        var clientCopy = class_1299.field_6055.method_5883(client.field_1687);
        clientCopy.method_5826(pet);
        clientCopy.method_5650(class_1297.class_5529.field_26998);
        world.method_14190(pet).method_5650(class_1297.class_5529.field_26999);
        assertTrue(CachedPets.isPetAlive(pet));
        assertFalse(CachedPets.isPetAlive(deadPetInAltar()));
    }

    @Test
    void reviveInTheFirstFreeSpotOfTheRing() {
        UUID pet = deadPetInAltar();
        // Sitting is set on the cached dead pet's NBT so the revive can be shown to clear it.
        var sitting = CachedPets.getPet(pet).method_5647(new class_2487());
        sitting.method_10556("Sitting", true);
        CachedPets.getPet(pet).method_5651(sitting);
        // This stone takes the ring's first spot, so the pet comes back in the next one, block -2
        // 0 2, centred at -1.5 0.5 2.5, with health 20.
        stone(-2, 0, 1);
        assertEquals(SUCCESS, use(ALTAR));
        var revived = (class_1309) world.method_14190(pet);
        assertEquals(List.of(new class_243(-1.5, 0.5, 2.5), 20f, false, true), List.of(revived.method_19538(), revived.method_6032(), revived.method_5647(new class_2487()).method_10577("Sitting"), CachedPets.isPetAlive(pet)));
        // The pet is already alive, so there is nothing to revive and the block passes.
        assertEquals(PASS, use(ALTAR));
    }

    @Test
    void reviveWithNoRoomTellsThePlayer() {
        UUID pet = deadPetInAltar();
        // Fills x from -3 to 3 and z from 0 to 6 at y 0, except the altar itself (48 stones), so
        // no spot near it is free. The pet stays dead and the client gets ChatPacket's message.
        for (int x = -3; x <= 3; x++) for (int z = 0; z <= 6; z++) if (x != 0 || z != 3) stone(x, 0, z);
        assertEquals(PASS, use(ALTAR));
        assertFalse(CachedPets.isPetAlive(pet));
        assertEquals("No room around the altar", client.field_1724.lastMessage.getString());
    }

    @Test
    void altarFacingSavingBreakingAndRotation() {
        // Yaw 90 makes the placed altar face field_11034.
        player.method_36456(90);
        player.method_7270(new class_1799(PPRegistry.REVIVE_ALTAR_ITEM.get()));
        use(stone(0, -1, 3));
        assertEquals(class_2350.field_11034, world.method_8320(ALTAR).method_11654(ReviveAltarBlock.FACING));
        UUID pet = heldPet();
        use(ALTAR);
        // A block entity loaded from the altar's method_16887 output keeps the bound UUID.
        ReviveAltarBlockEntity copy = new ReviveAltarBlockEntity(ALTAR, world.method_8320(ALTAR));
        copy.method_11014(altarAt(ALTAR).method_16887());
        assertEquals(pet, copy.getPetUUID());
        // Placing stone over the altar removes the block entity and unbinds the pet.
        stone(0, 0, 3);
        assertTrue(altarAt(ALTAR) == null && !CachedPets.isInAltar(pet));
        // values()[2] to values()[5] give rotations of 180, 0, 90 and -90.
        for (int i = 2; i < 6; i++) {
            var state = PPRegistry.REVIVE_ALTAR.get().method_9564().method_11657(ReviveAltarBlock.FACING, class_2350.values()[i]);
            assertEquals(new float[]{180, 0, 90, -90}[i - 2], new ReviveAltarBlockEntity(ALTAR, state).getRotation());
        }
    }

    @Test
    void drawsTheAltarsDeadPetAndTheItemsPet() {
        deadPetInAltar();
        // The dead pet drawn by the altar has field_6213 at 20, while the item's pet is drawn with
        // 0.
        assertEquals(20, ((class_1309) drawAltar(altarAt(ALTAR))).field_6213);
        heldPet();
        assertEquals(0, ((class_1309) drawItem(held())).field_6213);
    }

    @Test
    void stopKeepsPetsInItemsAndAltarsAndStartLoadsThem() throws Exception {
        UUID inItem = heldPet();
        // Switching to slot 1 keeps the first pet's item in slot 0, while the altar pet and the
        // third pet pass through slot 1.
        player.method_31548().field_7545 = 1;
        UUID inAltar = deadPetInAltar();
        UUID placed = heldPet();
        use(stone(6, 0, 0));
        server.method_3782();
        start(worldFolder);
        // After the restart the item pet and the altar pet are still tracked and the altar pet is
        // still dead; a pet left placed in the world is not in the cache.
        assertEquals(List.of(true, true, false), List.of(CachedPets.isInItem(inItem), CachedPets.isInAltar(inAltar), CachedPets.isPetAlive(inAltar)));
        assertNull(CachedPets.getPet(placed));
    }

    /**
     * Builds a pet item from a wolf's full NBT with pet_type set; version 0 writes no VERSION key
     * at all.
     */
    class_1799 oldItem(int version) {
        var old = petItem();
        var info = tamedWolf(1, 0).method_5647(old.method_7911("pet_info"));
        info.method_10582("pet_type", "minecraft:wolf");
        if (version > 0) info.method_10569("VERSION", version);
        return old;
    }

    @Test
    void oldItemsAreConverted() {
        // Round-tripping a version-less item through NBT upgrades it to VERSION 2 and registers
        // its pet in the cache.
        var loaded = class_1799.method_7915(oldItem(0).method_7953(new class_2487())).method_7911("pet_info");
        assertEquals(2, loaded.method_10550("VERSION"));
        assertTrue(CachedPets.isInItem(loaded.method_25926("UUID")));
        var stray = oldItem(1);
        // A VERSION 1 item drawn while outside the inventory stays unregistered, and one drawn
        // from the main hand is registered.
        drawItem(stray);
        player.method_7270(oldItem(1));
        drawItem(held());
        assertEquals(List.of(false, true), List.of(CachedPets.isInItem(stray.method_7911("pet_info").method_25926("UUID")), CachedPets.isInItem(heldInfo().method_25926("UUID"))));
    }

    @Test
    void petInfoLoadRules() {
        PetInfo info = new PetInfo(tamedWolf(1, 0));
        UUID pet = UUID.randomUUID();
        // An empty tag leaves the entity with a different UUID. A tag with pp_type gives the
        // requested UUID, not alive, and an owner of "".
        info.load(pet, new class_2487(), world);
        assertNotEquals(pet, info.getPetEntity().method_5667());
        var tag = new class_2487();
        tag.method_10582("pp_type", "minecraft:wolf");
        info.load(pet, tag, world);
        assertEquals(List.of(pet, false, ""), List.of(info.getPetEntity().method_5667(), info.isAlive(), info.getOwner()));
    }
}
