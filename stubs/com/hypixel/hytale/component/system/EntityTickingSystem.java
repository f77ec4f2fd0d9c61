// Stand-in: game server API.
package com.hypixel.hytale.component.system;

import com.hypixel.hytale.component.*;

public abstract class EntityTickingSystem<ECS> extends EntityEventSystem<ECS, Float> {
    protected EntityTickingSystem() { super(Float.class); }

    public abstract void tick(float dt, int index, ArchetypeChunk<ECS> chunk, Store<ECS> store, CommandBuffer<ECS> commandBuffer);

    public void handle(int index, ArchetypeChunk<ECS> chunk, Store<ECS> store, CommandBuffer<ECS> commandBuffer, Float dt) {
        tick(dt, index, chunk, store, commandBuffer);
    }
}
