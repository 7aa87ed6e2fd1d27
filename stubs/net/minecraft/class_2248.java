// Stand-in for Minecraft's Block.
package net.minecraft;

public class class_2248 extends class_4970 {
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>();
        method_9515(builder);
        defaultState = new class_2680(this, builder.properties);
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {}
    public final class_2680 method_9564() { return defaultState; }
    protected final void method_9590(class_2680 state) { defaultState = state; }
    public class_2680 method_9605(class_1750 context) { return defaultState; }
}
