// Stand-in: game server API.
package com.hypixel.hytale.component;

import com.hypixel.hytale.component.system.EntityEventSystem;
import java.util.*;

public class Store<ECS> extends ArchetypeChunk<ECS> {
    private final List<EntityEventSystem<ECS, ?>> systems = new ArrayList<>();

    public List<EntityEventSystem<ECS, ?>> getSystems() { return systems; }

    public void registerSystem(EntityEventSystem<ECS, ?> system) { systems.add(system); }

    public Ref<ECS> addEntity(Holder<ECS> holder) {
        add(holder);
        return new Ref<>(size() - 1);
    }

    public <T> T getComponent(Ref<ECS> ref, ComponentType<T> type) { return getComponent(ref.index(), type); }

    public <T> void addComponent(Ref<ECS> ref, ComponentType<T> type, T component) {
        get(ref.index()).put(type, component);
        run(ref.index(), component);
    }

    public void invoke(Ref<ECS> ref, Object event) { run(ref.index(), event); }

    public void tick(float dt) {
        for (int index = 0; index < size(); index++) {
            run(index, dt);
        }
    }

    private void run(int index, Object cause) {
        for (EntityEventSystem<ECS, ?> system : systems) {
            if (system.getQuery().test(get(index))) {
                CommandBuffer<ECS> buffer = new CommandBuffer<>();
                system.run(cause, index, this, buffer);
                buffer.forEach(this::addEntity);
            }
        }
    }
}
