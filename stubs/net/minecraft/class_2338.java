// Stand-in for Minecraft's BlockPos.
package net.minecraft;

public record class_2338(int method_10263, int method_10264, int method_10260) {
    public class_2338 method_10079(class_2350 direction, int distance) { return new class_2338(method_10263 + direction.x * distance, method_10264 + direction.y * distance, method_10260 + direction.z * distance); }
    public class_2338 method_10093(class_2350 direction) { return method_10079(direction, 1); }
    public class_243 method_46558() { return new class_243(method_10263 + 0.5, method_10264 + 0.5, method_10260 + 0.5); }
}
