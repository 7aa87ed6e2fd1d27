// Stand-in for Minecraft's TameableEntity, with an age.
package net.minecraft;

import java.util.UUID;

public class class_1321 extends class_1309 implements class_6025 {
    private UUID owner;
    private boolean sitting;
    private int age;

    public class_1321(class_1299<? extends class_1321> type, class_1937 world) { super(type, world); }
    public UUID method_6139() { return owner; }
    /**
     * Only records the UUID, where Minecraft also marks the entity as tamed.
     */
    public void method_6170(class_1657 player) { owner = player.method_5667(); }
    public boolean method_6109() { return age < 0; }
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        if (owner != null) nbt.method_25927("Owner", owner);
        nbt.method_10556("Sitting", sitting);
        nbt.method_10569("Age", age);
    }
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_25928("Owner")) owner = nbt.method_25926("Owner");
        sitting = nbt.method_10577("Sitting");
        age = nbt.method_10550("Age");
    }
}
