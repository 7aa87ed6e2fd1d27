// Stand-in for Architectury's DeferredRegister.
package dev.architectury.registry.registries;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;

public class DeferredRegister<T> {
    private final String modId;
    private final class_2378<T> registry;
    private final Map<class_2960, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(String modId, class_2378<T> registry) { this.modId = modId; this.registry = registry; }
    public static <T> DeferredRegister<T> create(String modId, class_5321<class_2378<T>> key) { return new DeferredRegister<>(modId, key.value()); }
    /**
     * Adds every entry to the registry as soon as this is called, where Architectury waits for the
     * platform's registration event.
     */
    public void register() { entries.forEach((id, supplier) -> class_2378.method_10230(registry, id, supplier.get())); }

    public <R extends T> RegistrySupplier<R> register(String id, Supplier<? extends R> supplier) {
        class_2960 name = new class_2960(modId, id);
        entries.put(name, supplier);
        return () -> (R) registry.method_10223(name);
    }
}
