// Stand-in for Minecraft's AttributeContainer.
package net.minecraft;

import java.util.*;

public class class_5131 {
    final Map<String, Double> base = new HashMap<>();

    public class_2499 method_26855() {
        class_2499 list = new class_2499();
        base.forEach((name, value) -> {
            class_2487 attribute = new class_2487();
            attribute.method_10582("Name", name);
            attribute.method_10549("Base", value);
            list.add(attribute);
        });
        return list;
    }

    public void method_26850(class_2499 list) {
        for (class_2520 element : list) {
            class_2487 attribute = (class_2487) element;
            // Any name is stored here; Minecraft skips attributes it does not know.
            base.put(attribute.method_10558("Name"), attribute.method_10574("Base"));
        }
    }
}
