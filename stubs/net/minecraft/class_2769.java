// Stand-in for Minecraft's Property; the first value is the default.
package net.minecraft;

import java.util.List;

public class class_2769<T extends Comparable<T>> {
    final List<T> values;

    class_2769(String name, List<T> values) { this.values = values; }
}
