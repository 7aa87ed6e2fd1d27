// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    private final class_1299<?> type;
    public class_1937 field_6002;
    private UUID uuid = UUID.randomUUID();
    private class_243 pos = new class_243(0, 0, 0);
    public double field_6014, field_5969;
    public float field_5982, field_6004;
    private float yaw;
    private class_2561 customName;
    private boolean sneaking;
    private class_5529 removalReason;

    public class_1297(class_1299<?> type, class_1937 world) { this.type = type; field_6002 = world; }
    public UUID method_5667() { return uuid; }
    public void method_5826(UUID uuid) { this.uuid = uuid; }
    public class_1299<?> method_5864() { return type; }
    public class_243 method_19538() { return pos; }
    public void method_33574(class_243 pos) { this.pos = pos; }
    public float method_36454() { return yaw; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    /**
     * The pitch is ignored here, while Minecraft stores it on the entity.
     */
    public void method_36457(float pitch) {}
    public float method_17682() { return type.height; }
    public float method_5739(class_1297 other) { return (float) Math.hypot(Math.hypot(pos.x() - other.pos.x(), pos.y() - other.pos.y()), pos.z() - other.pos.z()); }
    public boolean method_16914() { return customName != null; }
    public void method_5665(class_2561 name) { customName = name; }
    public class_2561 method_5476() { return customName != null ? customName : class_2561.method_43471("entity.minecraft." + class_1299.method_5890(type).path()); }
    public boolean method_5715() { return sneaking; }
    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }
    public boolean method_5805() { return removalReason == null; }
    /**
     * Plays nothing, where Minecraft plays the sound in the world.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) {}
    public void method_5878(class_1297 original) { method_5651(original.method_5647(new class_2487())); }

    public void method_5650(class_5529 reason) {
        removalReason = reason;
        field_6002.entities.remove(this);
        field_6002.method_18456().remove(this);
    }

    /**
     * Writes the position as separate X, Y and Z doubles and the name as plain text, unlike
     * Minecraft, which writes a Pos list and the name as JSON text.
     */
    public class_2487 method_5647(class_2487 nbt) {
        nbt.method_10549("X", pos.x());
        nbt.method_10549("Y", pos.y());
        nbt.method_10549("Z", pos.z());
        nbt.method_25927("UUID", uuid);
        if (customName != null) nbt.method_10582("CustomName", customName.getString());
        method_5652(nbt);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        pos = new class_243(nbt.method_10574("X"), nbt.method_10574("Y"), nbt.method_10574("Z"));
        if (nbt.method_25928("UUID")) uuid = nbt.method_25926("UUID");
        if (nbt.method_10545("CustomName")) customName = class_2561.method_43470(nbt.method_10558("CustomName"));
        method_5749(nbt);
    }

    protected void method_5652(class_2487 nbt) {}
    protected void method_5749(class_2487 nbt) {}

    public enum class_5529 {
        field_26998, field_26999
    }
}
