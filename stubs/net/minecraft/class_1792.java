// Stand-in for Minecraft's Item.
package net.minecraft;

import java.util.List;

public class class_1792 implements class_1935 {
    public class_1792(class_1793 settings) {}
    public class_1792 method_8389() { return this; }
    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {}

    public class_2561 method_7864(class_1799 stack) {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return class_2561.method_43471("item." + id.namespace() + "." + id.path());
    }

    public static class class_1793 {
        /**
         * The count is ignored, while Minecraft sets the item's stack limit from it.
         */
        public class_1793 method_7889(int maxCount) { return this; }
    }
}
