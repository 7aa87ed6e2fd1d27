// Stand-in for Minecraft's Profiler; nothing is measured.
package net.minecraft;

public class class_3695 {
    public void method_15407() {}
}
