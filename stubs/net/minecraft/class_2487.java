// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.*;

public class class_2487 implements class_2520 {
    final Map<String, Object> values = new LinkedHashMap<>();

    public boolean method_10545(String key) { return values.containsKey(key); }
    public class_2520 method_10566(String key, class_2520 value) { return (class_2520) values.put(key, value); }
    public void method_10569(String key, int value) { values.put(key, value); }
    public void method_10575(String key, short value) { values.put(key, value); }
    public void method_10549(String key, double value) { values.put(key, value); }
    public void method_10582(String key, String value) { values.put(key, value); }
    public void method_10556(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }
    /**
     * Stores the UUID object itself, where Minecraft stores an int array of four.
     */
    public void method_25927(String key, UUID value) { values.put(key, value); }
    public int method_10550(String key) { return number(key).intValue(); }
    public double method_10574(String key) { return number(key).doubleValue(); }
    public boolean method_10577(String key) { return number(key).byteValue() != 0; }
    public String method_10558(String key) { return values.get(key) instanceof String s ? s : ""; }
    public boolean method_25928(String key) { return values.get(key) instanceof UUID; }
    public UUID method_25926(String key) { return (UUID) values.get(key); }
    public class_2487 method_10562(String key) { return values.get(key) instanceof class_2487 c ? c : new class_2487(); }
    /**
     * The element type is ignored, while Minecraft checks it before returning the list.
     */
    public class_2499 method_10554(String key, int type) { return values.get(key) instanceof class_2499 l ? l : new class_2499(); }
    public boolean equals(Object o) { return o instanceof class_2487 c && values.equals(c.values); }
    private Number number(String key) { return values.get(key) instanceof Number n ? n : 0; }
}
