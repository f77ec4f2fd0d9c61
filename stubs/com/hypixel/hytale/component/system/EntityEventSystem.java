// Stand-in: game server API.
package com.hypixel.hytale.component.system;

import com.hypixel.hytale.component.*;
import com.hypixel.hytale.component.query.Query;

public abstract class EntityEventSystem<ECS, E> {
    private final Class<E> eventType;

    protected EntityEventSystem(Class<E> eventType) { this.eventType = eventType; }

    public abstract Query<ECS> getQuery();

    public abstract void handle(int index, ArchetypeChunk<ECS> chunk, Store<ECS> store, CommandBuffer<ECS> commandBuffer, E event);

    public void run(Object cause, int index, Store<ECS> store, CommandBuffer<ECS> commandBuffer) {
        if (eventType.isInstance(cause)) {
            // The store doubles as the chunk, so index is store-wide, not chunk-local as in the
            // server.
            handle(index, store, store, commandBuffer, eventType.cast(cause));
        }
    }
}
