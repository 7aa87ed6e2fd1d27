// Stand-in for Minecraft's RegistryKey, holding its registry.
package net.minecraft;

public record class_5321<T>(T value) {
}
