// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import java.util.*;

public final class class_1799 {
    /**
     * Holds a null item, where Minecraft's empty stack holds air.
     */
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count;
    private class_2487 nbt;

    public class_1799(class_1935 item) { this(item, 1); }
    public class_1799(class_1935 item, int count) { this.item = item == null ? null : item.method_8389(); this.count = count; }

    class_1799(class_2487 compound) {
        this(class_7923.field_41178.method_10223(new class_2960(compound.method_10558("id"))), compound.method_10550("Count"));
        if (compound.method_10545("tag")) nbt = compound.method_10562("tag");
    }

    public static class_1799 method_7915(class_2487 compound) { return new class_1799(compound); }

    public class_2487 method_7953(class_2487 compound) {
        compound.method_10582("id", String.valueOf(class_7923.field_41178.method_10221(item)));
        // Stores the count as an int, where Minecraft writes a byte.
        compound.method_10569("Count", count);
        if (nbt != null) compound.method_10566("tag", nbt);
        return compound;
    }

    public static boolean method_31577(class_1799 a, class_1799 b) { return a.item == b.item && Objects.equals(a.nbt, b.nbt); }
    public boolean method_7960() { return item == null || count <= 0; }
    public class_1792 method_7909() { return item; }
    public void method_7939(int count) { this.count = count; }
    public void method_7934(int amount) { count -= amount; }
    public class_1269 method_7981(class_1838 context) { return item.method_7884(context); }

    public class_2487 method_7911(String key) {
        if (nbt == null) nbt = new class_2487();
        if (!nbt.method_10545(key)) nbt.method_10566(key, new class_2487());
        return nbt.method_10562(key);
    }

    public boolean method_7938() { return nbt != null && nbt.method_10562("display").method_10545("Name"); }
    public class_1799 method_7977(class_2561 name) { method_7911("display").method_10582("Name", name.getString()); return this; }
    public class_2561 method_7964() { return method_7938() ? class_2561.method_43470(nbt.method_10562("display").method_10558("Name")) : item.method_7864(this); }

    public List<class_2561> method_7950(class_1657 player, class_1836 context) {
        List<class_2561> lines = new ArrayList<>(List.of(method_7964()));
        item.method_7851(this, player.field_6002, lines, context);
        return lines;
    }
}
