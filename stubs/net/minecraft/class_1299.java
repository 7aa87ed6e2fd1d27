// Stand-in for Minecraft's EntityType.
package net.minecraft;

import java.util.Optional;
import java.util.function.BiFunction;

public class class_1299<T extends class_1297> {
    /**
     * The wolf type builds a plain tameable entity here, not a Minecraft wolf.
     */
    public static final class_1299<class_1321> field_6055 = register("wolf", class_1321::new, 0.6F, 0.85F);
    public static final class_1299<class_1657> field_6097 = register("player", null, 0.6F, 1.8F);
    private final BiFunction<class_1299<T>, class_1937, T> factory;
    final float width, height;

    private class_1299(BiFunction<class_1299<T>, class_1937, T> factory, float width, float height) { this.factory = factory; this.width = width; this.height = height; }

    private static <T extends class_1297> class_1299<T> register(String name, BiFunction<class_1299<T>, class_1937, T> factory, float width, float height) {
        return class_2378.method_10230(class_7923.field_41177, new class_2960(name), new class_1299<>(factory, width, height));
    }

    public T method_5883(class_1937 world) { return factory == null ? null : factory.apply(this, world); }
    public static class_2960 method_5890(class_1299<?> type) { return class_7923.field_41177.method_10221(type); }
    public static Optional<class_1299<?>> method_5898(String id) { return Optional.ofNullable(class_7923.field_41177.method_10223(new class_2960(id))); }
    public class_238 method_17683(double x, double y, double z) { return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }
}
