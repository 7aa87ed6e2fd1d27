// Stand-in for Minecraft's VoxelShape, full or empty.
package net.minecraft;

public record class_265(boolean method_1110) {
}
