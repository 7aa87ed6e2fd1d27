// Stand-in for Minecraft's PlayerEntity; lastMessage is the last line shown.
package net.minecraft;

import dev.architectury.event.events.common.InteractionEvent;

public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();
    private final class_1656 abilities = new class_1656();
    private final String name;
    public int field_7520;
    public class_2561 lastMessage;

    public class_1657(class_1937 world, String name) { super(class_1299.field_6097, world); this.name = name; }
    public class_1661 method_31548() { return inventory; }
    public class_1656 method_31549() { return abilities; }
    public boolean method_7337() { return abilities.field_7477; }
    public void method_7316(int levels) { field_7520 = Math.max(0, field_7520 + levels); }
    public boolean method_7270(class_1799 stack) { return inventory.method_7394(stack); }
    public void method_7353(class_2561 message, boolean actionBar) { lastMessage = message; }
    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? inventory.method_7391() : inventory.field_7544.get(0); }
    public class_2561 method_5476() { return class_2561.method_43470(name); }

    /**
     * Only fires the interaction event, where Minecraft also lets the entity and the held item
     * handle the interaction.
     */
    public void method_7287(class_1297 entity, class_1268 hand) { InteractionEvent.INTERACT_ENTITY.invoker().interact(this, entity, hand); }
}
