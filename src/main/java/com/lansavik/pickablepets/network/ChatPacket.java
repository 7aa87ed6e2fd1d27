/*
 * A server-to-client signal with an empty payload. sendToPlayer sends it to one player, and the
 * client receiver shows the translated message.pickablepets.noroom to its own player, which the
 * test reads as "No room around the altar". The packet carries no data, so the text is fixed.
 */
package com.lansavik.pickablepets.network;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class ChatPacket {
    private static final class_2960 PACKET_ID = new class_2960("pickablepets", "chat");

    public static void sendToPlayer(class_3222 player) {
        NetworkManager.sendToPlayer(player, PACKET_ID, new class_2540(Unpooled.buffer()));
    }

    public static class Client {
        public static void register() {
            NetworkManager.registerReceiver(NetworkManager.s2c(), PACKET_ID, Client::receive);
        }

        public static void receive(class_2540 buf, NetworkManager.PacketContext context) {
            context.getPlayer().method_7353(class_2561.method_43471("message.pickablepets.noroom"), false);
        }
    }
}
