// Stand-in for Minecraft's RegistryKey; a registry's key here holds the registry itself.
package net.minecraft;

public record class_5321<T>(T value) {
}
