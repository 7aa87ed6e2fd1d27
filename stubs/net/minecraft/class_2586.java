// Stand-in for Minecraft's BlockEntity.
package net.minecraft;

public class class_2586 {
    final class_2591<?> type;
    private final class_2338 pos;
    class_2680 cachedState;
    protected class_1937 field_11863;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) { this.type = type; this.pos = pos; cachedState = state; }
    public class_1937 method_10997() { return field_11863; }
    public class_2338 method_11016() { return pos; }
    public class_2680 method_11010() { return cachedState; }
    public void method_11014(class_2487 compound) {}
    protected void method_11007(class_2487 compound) {}
    /**
     * Does nothing, where Minecraft marks the chunk as needing a save.
     */
    public void method_5431() {}
}
