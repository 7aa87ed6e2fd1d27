// Stand-in for Architectury's RegistrySupplier.
package dev.architectury.registry.registries;

import java.util.function.Supplier;

/**
 * Only get(); Architectury's interface also offers id and presence.
 */
public interface RegistrySupplier<T> extends Supplier<T> {
}
