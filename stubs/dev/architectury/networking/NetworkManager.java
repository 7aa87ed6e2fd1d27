// Stand-in for Architectury's NetworkManager: a packet goes at once to the other side.
package dev.architectury.networking;

import java.util.*;

import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;

public class NetworkManager {
    private static final Map<Side, Map<class_2960, NetworkReceiver>> receivers = new EnumMap<>(Side.class);

    public static Side s2c() { return Side.S2C; }
    public static Side c2s() { return Side.C2S; }
    public static void registerReceiver(Side side, class_2960 id, NetworkReceiver receiver) { receivers.computeIfAbsent(side, s -> new HashMap<>()).put(id, receiver); }
    /**
     * The player argument is ignored and the packet goes at once to the registered S2C receiver,
     * where Architectury sends it over the network to that player.
     */
    public static void sendToPlayer(class_3222 player, class_2960 id, class_2540 buf) { receive(Side.S2C, id, buf, class_310.method_1551().field_1724); }

    public static void sendToServer(class_2960 id, class_2540 buf) {
        class_310 client = class_310.method_1551();
        receive(Side.C2S, id, buf, client.method_1576().method_30002().method_18470(client.field_1724.method_5667()));
    }

    private static void receive(Side side, class_2960 id, class_2540 buf, class_1657 player) { receivers.get(side).get(id).receive(buf, () -> player); }

    public enum Side { S2C, C2S }
    public interface NetworkReceiver {
        void receive(class_2540 buf, PacketContext context);
    }

    public interface PacketContext {
        class_1657 getPlayer();
        /**
         * Runs the task at once on the calling thread, where Architectury queues it for the game
         * thread.
         */
        default void queue(Runnable task) { task.run(); }
    }
}
