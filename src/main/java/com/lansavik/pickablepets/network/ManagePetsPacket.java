/*
 * A two-way exchange over one packet id. The client sends a pet's UUID; the server receiver passes
 * it, with the sending player, to CachedPets.sendPetsToPlayer. The reply from sendToPlayer carries
 * the UUID followed by the pet's tag, and the client receiver reads both back in that order and
 * hands them to CachedPets.getPetFromServer with its world.
 */
package com.lansavik.pickablepets.network;

import com.lansavik.pickablepets.utils.CachedPets;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import java.util.UUID;

import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class ManagePetsPacket {
    private static final class_2960 PACKET_ID = new class_2960("pickablepets", "manage_pets");

    public static void sendToServer(UUID petUUID) {
        // The request holds only the pet UUID, written with method_10797.
        NetworkManager.sendToServer(PACKET_ID, new class_2540(Unpooled.buffer()).method_10797(petUUID));
    }

    public static void sendToPlayer(UUID petUUID, class_2487 petTag, class_3222 player) {
        NetworkManager.sendToPlayer(player, PACKET_ID, new class_2540(Unpooled.buffer()).method_10797(petUUID).method_10794(petTag));
    }

    public static class Server {
        public static void register() {
            NetworkManager.registerReceiver(NetworkManager.c2s(), PACKET_ID, Server::receive);
        }

        public static void receive(class_2540 buf, NetworkManager.PacketContext context) {
            // The cast holds because c2s packets arrive from server-side players.
            CachedPets.sendPetsToPlayer((class_3222) context.getPlayer(), buf.method_10790());
        }
    }

    public static class Client {
        public static void register() {
            NetworkManager.registerReceiver(NetworkManager.s2c(), PACKET_ID, Client::receive);
        }

        public static void receive(class_2540 buf, NetworkManager.PacketContext context) {
            // Reads the UUID first and the tag second, the same order sendToPlayer writes them;
            // reading in any other order would misread the buffer.
            UUID petUUID = buf.method_10790();
            CachedPets.getPetFromServer(petUUID, buf.method_10798(), context.getPlayer().field_6002);
        }
    }
}
