// Stand-in for Minecraft's NbtIo, with Java serialization.
package net.minecraft;

import java.io.*;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class class_2507 {
    public static void method_30614(class_2487 compound, File file) throws IOException { write(compound, new GZIPOutputStream(new FileOutputStream(file))); }
    public static class_2487 method_30613(File file) throws IOException { return read(new GZIPInputStream(new FileInputStream(file))); }

    /**
     * Uses Java object serialization, not the NBT binary format that Minecraft reads and writes.
     */
    static void write(class_2487 compound, OutputStream out) throws IOException {
        try (ObjectOutputStream objects = new ObjectOutputStream(out)) { objects.writeObject(compound); }
    }

    static class_2487 read(InputStream in) throws IOException {
        try (ObjectInputStream objects = new ObjectInputStream(in)) { return (class_2487) objects.readObject(); } catch (ClassNotFoundException e) { throw new IOException(e); }
    }
}
