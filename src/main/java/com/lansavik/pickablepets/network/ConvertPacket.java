/*
 * Carries an item stack from client to server on the pickablepets:convert channel, so the server
 * can register an outdated pet item's data in CachedPets. sendToServer writes the stack into a
 * fresh buffer. Server.register must run once for receive to be wired to the channel. receive
 * decodes the stack and defers the work to the server thread through context.queue.
 */
package com.lansavik.pickablepets.network;

import com.lansavik.pickablepets.items.PetItem;
import com.lansavik.pickablepets.utils.CachedPets;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

public class ConvertPacket {
    private static final class_2960 PACKET_ID = new class_2960("pickablepets", "convert");

    public static void sendToServer(class_1799 itemStack) {
        // Empty stacks are rejected with an exception before any bytes are written or sent.
        if (itemStack.method_7960()) {
            throw new IllegalStateException("ConvertPacket.create called on an empty stack!");
        }
        class_2540 buf = new class_2540(Unpooled.buffer());
        buf.method_10793(itemStack);
        NetworkManager.sendToServer(PACKET_ID, buf);
    }
    public static class Server {
        public static void register() {
            NetworkManager.registerReceiver(NetworkManager.c2s(), PACKET_ID, Server::receive);
        }

        public static void receive(class_2540 buf, NetworkManager.PacketContext context) {
            class_1799 stack = buf.method_10819();
            context.queue(() -> {
                // A negative result from method_7395 on the sender's inventory ends the task, so
                // pet data is only registered when that lookup succeeds.
                if (context.getPlayer().method_31548().method_7395(stack) < 0) return;
                class_2487 tag = stack.method_7911("pet_info");
                CachedPets.addOldPet(tag);
                tag.method_10569("VERSION", PetItem.VERSION);
            });
        }
    }
}
