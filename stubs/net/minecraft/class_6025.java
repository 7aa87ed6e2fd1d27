// Stand-in for Minecraft's Tameable.
package net.minecraft;

import java.util.UUID;

public interface class_6025 {
    UUID method_6139();
    default class_1297 method_35057() { return method_6139() == null ? null : ((class_1297) this).field_6002.method_18470(method_6139()); }
}
