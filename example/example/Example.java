// The game's part: loads the mod, starts a server and a client, and plays the mod's jobs, printing what each returns.
package example;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lansavik.pickablepets.PPRegistry;
import com.lansavik.pickablepets.blocks.blockentities.ReviveAltarBlockEntity;
import com.lansavik.pickablepets.utils.CachedPets;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.*;
import java.util.*;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/**
 * Static harness: every helper below reads server, world, player and client, so start must run
 * before any of them. Each later start replaces server, world and player, while client is set once
 * at class load and kept.
 */
public class Example {
    public static MinecraftServer server;
    public static class_3218 world;
    public static class_3222 player;
    public static class_310 client = class_310.method_1551();
    public static final class_1268 MAIN = class_1268.field_5808;
    public static final class_2350 UP = class_2350.field_11036;

    // Calls the entrypoints once, then starts a server that Steve joins at 0 0 0, facing south.
    public static void start(Path worldFolder) throws Exception {
        // The entrypoint loop runs only while server is null, which is the first call. A restart
        // gets an empty array, because running init again would add the INTERACT_ENTITY and
        // lifecycle listeners a second time and each would then fire twice. "main" comes before
        // "client" because initClient reads PPRegistry entries that init registers.
        for (String side : server == null ? new String[]{"main", "client"} : new String[0]) {
            for (URL mod : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                // Each fabric.mod.json on the class path lists class names under
                // entrypoints.<side>. Each one is built with its public no-argument constructor
                // and called through that side's interface.
                for (JsonElement name : JsonParser.parseReader(new InputStreamReader(mod.openStream())).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(side)) {
                    Object entrypoint = Class.forName(name.getAsString()).getConstructor().newInstance();
                    if (side.equals("main")) ((ModInitializer) entrypoint).onInitialize();
                    else ((ClientModInitializer) entrypoint).onInitializeClient();
                }
            }
        }
        // Each call opens the same folder, so start after method_3782 reloads the world that was
        // just saved.
        server = new MinecraftServer(worldFolder);
        server.method_3823();
        world = server.method_30002();
        player = new class_3222(world, "Steve");
        world.method_8649(player);
        client.join(server, player);
    }

    public static class_1321 tamedWolf(double x, double z) {
        class_1321 wolf = class_1299.field_6055.method_5883(world);
        wolf.method_6170(player);
        wolf.method_33574(new class_243(x, 0, z));
        world.method_8649(wolf);
        return wolf;
    }

    public static void pickUp(class_1297 pet) {
        // The listener in PickablePets acts only for the main hand with method_5715 true, so this
        // sets method_5660(true) before interacting and callers need no setup.
        player.method_5660(true);
        player.method_7287(pet, MAIN);
    }

    public static class_1269 use(class_2338 pos) { return use(MAIN, pos, UP); }

    // As the server does: the block's use first, then the held item's.
    public static class_1269 use(class_1268 hand, class_2338 pos, class_2350 side) {
        class_3965 hit = new class_3965(pos.method_46558(), side, pos, false);
        class_2680 state = world.method_8320(pos);
        class_1269 result = state.method_26204().method_9534(state, world, pos, player, hand, hit);
        class_1799 stack = player.method_5998(hand);
        // The block's result wins when method_23665 holds or the hand is empty; otherwise the held
        // item's use decides. For example, an altar with nothing to revive answers field_5811, so
        // a held pet item goes on to bind and the call returns field_21466.
        return result.method_23665() || stack.method_7960() ? result : stack.method_7981(new class_1838(player, hand, hit));
    }

    public static class_2338 stone(int x, int y, int z) {
        world.method_8652(new class_2338(x, y, z), class_2246.field_10340.method_9564(), 3);
        // Returns the position so calls can nest, as in use(stone(3, 0, 0)), which clicks the top
        // face of that stone.
        return new class_2338(x, y, z);
    }

    public static class_1297 drawItem(class_1799 stack) {
        new class_756().method_3166(stack, class_811.field_4317, new class_4587(), null, 15728880, 0);
        // Reads lastRendered back from client.method_1561(), the same renderer ReviveAltarRenderer
        // draws through, to return the entity drawn for stack.
        return client.method_1561().lastRendered;
    }

    public static class_1297 drawAltar(ReviveAltarBlockEntity altar) {
        client.method_31975().method_3555(altar, 0, new class_4587(), null);
        return client.method_1561().lastRendered;
    }

    private static String describe(class_1297 pet) {
        // pet must be a non-null class_1309, since it is cast and dereferenced. world.method_14190
        // gives null for a pet that is not in the world, for example one held in an item.
        return pet.method_19538() + ", health " + ((class_1309) pet).method_6032() + ", death time " + ((class_1309) pet).field_6213;
    }

    public static void main(String[] args) throws Exception {
        Path worldFolder = Files.createTempDirectory("world");
        start(worldFolder);
        class_1321 rex = tamedWolf(10, 0);
        rex.method_5665(class_2561.method_43470("Rex"));
        UUID id = rex.method_5667();
        pickUp(rex);
        // Rex is 10 blocks away, past the default PickupDistance of 5, so the pickup is refused
        // and the refusal is read from player.lastMessage.
        System.out.println("Pick up Rex 10 blocks away: " + player.lastMessage.getString());
        rex.method_33574(new class_243(1, 0, 0));
        pickUp(rex);
        class_1799 petItem = player.method_5998(MAIN);
        System.out.println("Pick up Rex 1 block away: " + petItem.method_7950(player, null).stream().map(class_2561::getString).toList());
        player.method_7270(new class_1799(PPRegistry.REVIVE_ALTAR_ITEM.get()));
        // field_7545 decides which stack method_5998 returns: 1 for the altar item just given,
        // then 0 again before binding so that the pet item is used.
        player.method_31548().field_7545 = 1;
        // The altar lands on top of the stone at 0 -1 3, which is 0 0 3. Steve, at the origin
        // facing south, gets an altar facing back at him.
        use(stone(0, -1, 3));
        class_2338 altar = new class_2338(0, 0, 3);
        System.out.println("Place an altar: turned " + ((ReviveAltarBlockEntity) world.method_8321(altar)).getRotation() + " degrees, facing Steve");
        player.method_31548().field_7545 = 0;
        use(altar);
        System.out.println("Bind Rex: in an altar " + CachedPets.isInAltar(id));
        use(stone(2, -1, 0));
        System.out.println("Place Rex: " + describe(world.method_14190(id)));
        ((class_1309) world.method_14190(id)).method_6033(0);
        world.method_14190(id).method_5650(class_1297.class_5529.field_26998);
        System.out.println("Rex dies: alive " + CachedPets.isPetAlive(id));
        use(altar);
        System.out.println("Use the altar: Rex alive " + CachedPets.isPetAlive(id) + " at " + describe(world.method_14190(id)));
        System.out.println("Draw the pet item: " + describe(drawItem(petItem)));
        System.out.println("Draw the altar: " + describe(drawAltar((ReviveAltarBlockEntity) world.method_8321(altar))));
        server.method_3782();
        // Restarting on the same folder shows that the altar binding and the owner were saved and
        // loaded again.
        start(worldFolder);
        System.out.println("After a restart: Rex in an altar " + CachedPets.isInAltar(id) + ", owner " + CachedPets.getOwner(id));
    }
}
