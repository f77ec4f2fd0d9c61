// Stand-in: game server API.
package com.hypixel.hytale.component.system;

import com.hypixel.hytale.component.ArchetypeChunk;
import com.hypixel.hytale.component.CommandBuffer;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.component.query.Query;

// The base of every system: it runs for causes of its event class.
public abstract class EntityEventSystem<ECS, E> {
    private final Class<E> eventType;

    protected EntityEventSystem(Class<E> eventType) { this.eventType = eventType; }

    public abstract Query<ECS> getQuery();

    public abstract void handle(int index, ArchetypeChunk<ECS> chunk, Store<ECS> store, CommandBuffer<ECS> commandBuffer, E event);

    public void run(Object cause, int index, Store<ECS> store, CommandBuffer<ECS> commandBuffer) {
        if (eventType.isInstance(cause)) {
            handle(index, store, store, commandBuffer, eventType.cast(cause));
        }
    }
}
