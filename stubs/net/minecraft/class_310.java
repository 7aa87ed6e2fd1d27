// Stand-in for Minecraft's MinecraftClient, joined to the integrated server.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static final class_310 instance = new class_310();
    public class_638 field_1687;
    public class_746 field_1724;
    private MinecraftServer server;
    private final class_898 entityRenderDispatcher = new class_898();
    private final class_824 blockEntityRenderDispatcher = new class_824();

    /**
     * Minecraft has no such method; it gives a new client player the server player's name and
     * UUID.
     */
    public void join(MinecraftServer server, class_3222 serverPlayer) {
        this.server = server;
        field_1687 = new class_638();
        field_1724 = new class_746(field_1687, serverPlayer.method_5476().getString());
        field_1724.method_5826(serverPlayer.method_5667());
    }

    public static class_310 method_1551() { return instance; }
    public MinecraftServer method_1576() { return server; }
    public class_898 method_1561() { return entityRenderDispatcher; }
    public class_824 method_31975() { return blockEntityRenderDispatcher; }
}
