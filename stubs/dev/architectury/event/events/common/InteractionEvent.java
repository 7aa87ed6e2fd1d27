// Stand-in for Architectury's InteractionEvent.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import dev.architectury.event.EventResult;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1657;

public interface InteractionEvent {
    Event<EntityInteract> INTERACT_ENTITY = new Event<>(EntityInteract.class);

    interface EntityInteract {
        EventResult interact(class_1657 player, class_1297 entity, class_1268 hand);
    }
}
