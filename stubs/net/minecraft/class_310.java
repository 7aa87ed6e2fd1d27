// Stand-in for Minecraft's MinecraftClient: its own world and player, joined to the integrated server.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static class_310 instance;
    public final class_638 field_1687 = new class_638();
    public final class_746 field_1724;
    private final MinecraftServer server;
    private final class_898 entityRenderDispatcher = new class_898();
    private final class_824 blockEntityRenderDispatcher = new class_824();

    public class_310(MinecraftServer server, class_3222 serverPlayer) {
        instance = this;
        this.server = server;
        field_1724 = new class_746(field_1687, serverPlayer.method_5476().getString());
        field_1724.method_5826(serverPlayer.method_5667());
    }

    public static class_310 method_1551() { return instance; }
    public MinecraftServer method_1576() { return server; }
    public class_898 method_1561() { return entityRenderDispatcher; }
    public class_824 method_31975() { return blockEntityRenderDispatcher; }
}
