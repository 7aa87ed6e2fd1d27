// Stand-in for Minecraft's Text, translated with the lang files on the class path.
package net.minecraft;

import java.util.*;

import com.google.gson.Gson;

import java.io.*;

public class class_2561 {
    private static final Map<String, String> translations = new HashMap<>();
    private static final Set<String> loaded = new HashSet<>();
    private final String key;
    private final Object[] args;

    private class_2561(String key, Object... args) { this.key = key; this.args = args; }
    public static class_2561 method_43471(String key) { return new class_2561(key); }
    public static class_2561 method_43469(String key, Object... args) { return new class_2561(key, args); }
    public static class_2561 method_43470(String literal) { return new class_2561(null, literal); }

    public String getString() {
        if (key == null) return (String) args[0];
        return String.format(translate(key), Arrays.stream(args).map(a -> a instanceof class_2561 t ? t.getString() : a).toArray());
    }

    /**
     * Reads each namespace's en_us file on first use, where Minecraft loads the selected language
     * when resources reload.
     */
    private static String translate(String key) {
        String namespace = key.replaceAll("^[^.]*\\.|\\..*$", "");
        InputStream in = loaded.add(namespace) ? class_2561.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json") : null;
        if (in != null) translations.putAll(new Gson().fromJson(new InputStreamReader(in), Map.class));
        return translations.getOrDefault(key, key);
    }
}
