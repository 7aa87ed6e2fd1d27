// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    private static final String MAX_HEALTH = "minecraft:generic.max_health";
    private final class_5131 attributes = new class_5131();
    private float health;
    private class_2338 sleepingPosition;
    public int field_6213;
    public float field_6283, field_6220, field_6241, field_6259, field_6251;
    public final class_8080 field_42108 = new class_8080();

    protected class_1309(class_1299<?> type, class_1937 world) { super(type, world); attributes.base.put(MAX_HEALTH, 20.0); health = method_6063(); }
    public class_5131 method_6127() { return attributes; }
    public float method_6032() { return health; }
    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); }
    public float method_6063() { return attributes.base.get(MAX_HEALTH).floatValue(); }
    public boolean method_6109() { return false; }
    public boolean method_6113() { return sleepingPosition != null; }
    public void method_18403(class_2338 pos) { sleepingPosition = pos; }
    /**
     * The speed is ignored, while Minecraft stores it for movement.
     */
    public void method_6125(float speed) {}
    /**
     * Always 1 here, where Minecraft varies the pitch at random and raises it for babies.
     */
    public float method_6017() { return 1.0F; }
    public boolean method_5805() { return super.method_5805() && health > 0; }
    public void method_5650(class_1297.class_5529 reason) { super.method_5650(reason); }
    protected void method_5652(class_2487 nbt) {
        nbt.method_10549("Health", health);
        nbt.method_10575("DeathTime", (short) field_6213);
        nbt.method_10566("Attributes", attributes.method_26855());
    }
    protected void method_5749(class_2487 nbt) {
        if (nbt.method_10545("Attributes")) attributes.method_26850(nbt.method_10554("Attributes", 10));
        if (nbt.method_10545("Health")) method_6033((float) nbt.method_10574("Health"));
        field_6213 = nbt.method_10550("DeathTime");
    }
}
