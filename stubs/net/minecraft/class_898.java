// Stand-in for Minecraft's EntityRenderDispatcher; keeps the last entity given.
package net.minecraft;

public class class_898 {
    public class_1297 lastRendered;

    public void method_3948(boolean renderShadows) {}
    public <E extends class_1297> void method_3954(E entity, double x, double y, double z, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) { lastRendered = entity; }
}
