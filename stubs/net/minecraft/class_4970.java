// Stand-in for Minecraft's AbstractBlock.
package net.minecraft;

public abstract class class_4970 {
    final boolean collidable;

    protected class_4970(class_2251 settings) { collidable = settings.collidable; }
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {}
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) { return class_1269.field_5811; }

    public static class class_2251 {
        private boolean collidable = true;

        /**
         * Copies collidability only, while Minecraft copies many more settings.
         */
        public static class_2251 method_9630(class_4970 block) { class_2251 settings = new class_2251(); settings.collidable = block.collidable; return settings; }
        public class_2251 method_9634() { collidable = false; return this; }
    }
}
