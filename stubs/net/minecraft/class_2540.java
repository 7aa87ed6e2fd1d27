// Stand-in for Minecraft's PacketByteBuf.
package net.minecraft;

import io.netty.buffer.*;

import java.io.*;
import java.util.UUID;

public class class_2540 {
    private final ByteBuf buf;

    public class_2540(ByteBuf buf) { this.buf = buf; }
    public class_2540 method_10797(UUID uuid) { buf.writeLong(uuid.getMostSignificantBits()).writeLong(uuid.getLeastSignificantBits()); return this; }
    public UUID method_10790() { return new UUID(buf.readLong(), buf.readLong()); }
    public class_2540 method_10793(class_1799 stack) { return method_10794(stack.method_7953(new class_2487())); }
    public class_1799 method_10819() { return new class_1799(method_10798()); }

    /**
     * Writes a Java-serialized compound, not the NBT bytes that Minecraft puts in a packet.
     */
    public class_2540 method_10794(class_2487 compound) {
        try { class_2507.write(compound, new ByteBufOutputStream(buf)); } catch (IOException e) { throw new UncheckedIOException(e); }
        return this;
    }

    public class_2487 method_10798() {
        try { return class_2507.read(new ByteBufInputStream(buf)); } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
