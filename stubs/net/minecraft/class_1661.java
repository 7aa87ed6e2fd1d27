// Stand-in for Minecraft's PlayerInventory.
package net.minecraft;

import java.util.*;

public class class_1661 {
    public final List<class_1799> field_7547 = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037));
    public final List<class_1799> field_7544 = new ArrayList<>(List.of(class_1799.field_8037));
    public int field_7545;

    public class_1799 method_7391() { return field_7547.get(field_7545); }

    /**
     * Only fills the first empty main slot, where Minecraft first merges into matching stacks.
     */
    public boolean method_7394(class_1799 stack) {
        for (int i = 0; i < field_7547.size(); i++) {
            if (field_7547.get(i).method_7960()) { field_7547.set(i, stack); return true; }
        }
        return false;
    }

    public int method_7395(class_1799 stack) { for (int i = 0; i < field_7547.size(); i++) if (class_1799.method_31577(stack, field_7547.get(i))) return i; return -1; }

    public void method_7378(class_1799 stack) {
        field_7547.replaceAll(s -> s == stack ? class_1799.field_8037 : s);
        field_7544.replaceAll(s -> s == stack ? class_1799.field_8037 : s);
    }
}
