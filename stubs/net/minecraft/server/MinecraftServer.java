// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import dev.architectury.event.events.common.LifecycleEvent;

import java.nio.file.Path;

import net.minecraft.class_3218;
import net.minecraft.class_5218;

public class MinecraftServer {
    private final Path worldFolder;
    private final class_3218 overworld = new class_3218();

    public MinecraftServer(Path worldFolder) { this.worldFolder = worldFolder; }
    public class_3218 method_30002() { return overworld; }
    public Path method_27050(class_5218 savePath) { return worldFolder.resolve(savePath.relativePath()).normalize(); }
    public boolean method_3823() { LifecycleEvent.SERVER_STARTED.invoker().stateChanged(this); return true; }
    public void method_3782() { LifecycleEvent.SERVER_STOPPING.invoker().stateChanged(this); }
}
