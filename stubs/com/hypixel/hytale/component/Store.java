// Stand-in: game server API.
package com.hypixel.hytale.component;

import com.hypixel.hytale.component.system.EntityEventSystem;
import java.util.ArrayList;
import java.util.List;

public class Store<ECS> extends ArchetypeChunk<ECS> {
    private final List<EntityEventSystem<ECS, ?>> systems = new ArrayList<>();

    public List<EntityEventSystem<ECS, ?>> getSystems() { return systems; }

    public List<Holder<ECS>> getEntities() { return entities; }

    public void registerSystem(EntityEventSystem<ECS, ?> system) { systems.add(system); }

    public Ref<ECS> addEntity(Holder<ECS> holder) {
        entities.add(holder);
        return new Ref<>(entities.size() - 1);
    }

    public <T> T getComponent(Ref<ECS> ref, ComponentType<T> type) { return getComponent(ref.index(), type); }

    public <T> void addComponent(Ref<ECS> ref, ComponentType<T> type, T component) {
        entities.get(ref.index()).put(type, component);
        run(ref.index(), component);
    }

    public void invoke(Ref<ECS> ref, Object event) { run(ref.index(), event); }

    public void tick(float dt) {
        for (int index = 0; index < entities.size(); index++) {
            run(index, dt);
        }
    }

    // Runs each matching system, then adds the entities that it queued.
    private void run(int index, Object cause) {
        for (EntityEventSystem<ECS, ?> system : systems) {
            if (system.getQuery().test(entities.get(index))) {
                CommandBuffer<ECS> buffer = new CommandBuffer<>();
                system.run(cause, index, this, buffer);
                buffer.queued.forEach(this::addEntity);
            }
        }
    }
}
