// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.*;

public abstract class class_1937 {
    public final boolean field_9236;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    final List<class_1297> entities = new ArrayList<>();
    private final List<class_1657> players = new ArrayList<>();
    private final class_3695 profiler = new class_3695();

    protected class_1937(boolean isClient) { field_9236 = isClient; }
    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
    public List<? extends class_1657> method_18456() { return players; }
    public class_3695 method_16107() { return profiler; }
    /**
     * Does nothing, where Minecraft notifies renderers and clients of the change.
     */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {}

    /**
     * The flags are ignored, neighbours are not updated and the result is always true.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        blocks.put(pos, state);
        old.method_26204().method_9536(old, this, pos, state, false);
        class_2586 blockEntity = blockEntities.get(pos);
        if (!(state.method_26204() instanceof class_2343 provider)) blockEntities.remove(pos);
        else if (blockEntity != null) blockEntity.cachedState = state;
        else {
            blockEntity = provider.method_10123(pos, state);
            blockEntity.field_11863 = this;
            blockEntities.put(pos, blockEntity);
        }
        return true;
    }

    public boolean method_8649(class_1297 entity) {
        if (entities.stream().anyMatch(e -> e.method_5667().equals(entity.method_5667()))) return false;
        entities.add(entity);
        if (entity instanceof class_1657 player) players.add(player);
        return true;
    }

    public class_1657 method_18470(UUID uuid) { return players.stream().filter(p -> p.method_5667().equals(uuid)).findFirst().orElse(null); }

    /**
     * Checks only block shapes, not entities or the world border as Minecraft does.
     */
    public boolean method_18026(class_238 box) {
        for (int x = (int) Math.floor(box.minX()); x < box.maxX(); x++)
            for (int y = (int) Math.floor(box.minY()); y < box.maxY(); y++)
                for (int z = (int) Math.floor(box.minZ()); z < box.maxZ(); z++)
                    if (!method_8320(new class_2338(x, y, z)).method_26220(this, new class_2338(x, y, z)).method_1110()) return false;
        return true;
    }
}
