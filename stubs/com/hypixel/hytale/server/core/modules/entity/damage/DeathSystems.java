// Stand-in: game server API.
package com.hypixel.hytale.server.core.modules.entity.damage;

import com.hypixel.hytale.component.*;
import com.hypixel.hytale.component.system.EntityEventSystem;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

public class DeathSystems {
    public abstract static class OnDeathSystem extends EntityEventSystem<EntityStore, DeathComponent> {
        protected OnDeathSystem() { super(DeathComponent.class); }
        public abstract void onComponentAdded(Ref<EntityStore> ref, DeathComponent death, Store<EntityStore> store, CommandBuffer<EntityStore> commandBuffer);

        public void handle(int index, ArchetypeChunk<EntityStore> chunk, Store<EntityStore> store, CommandBuffer<EntityStore> commandBuffer, DeathComponent death) {
            onComponentAdded(new Ref<>(index), death, store, commandBuffer);
        }
    }
}
