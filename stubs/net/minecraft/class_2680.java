// Stand-in for Minecraft's BlockState.
package net.minecraft;

import java.util.*;

public class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values = new HashMap<>();

    class_2680(class_2248 block, List<class_2769<?>> properties) { this.block = block; properties.forEach(p -> values.put(p, p.values.get(0))); }
    private class_2680(class_2680 state) { block = state.block; values.putAll(state.values); }
    public class_2248 method_26204() { return block; }
    public class_265 method_26220(class_1937 world, class_2338 pos) { return new class_265(!block.collidable); }

    /**
     * A property the state lacks gives null here; Minecraft throws.
     */
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) { return (T) values.get(property); }

    /**
     * An unknown property is added here; Minecraft throws.
     */
    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        class_2680 state = new class_2680(this);
        state.values.put(property, value);
        return state;
    }

    public <T extends Comparable<T>> class_2680 method_28493(class_2769<T> property) {
        List<T> all = property.values;
        return method_11657(property, all.get((all.indexOf(method_11654(property)) + 1) % all.size()));
    }
}
