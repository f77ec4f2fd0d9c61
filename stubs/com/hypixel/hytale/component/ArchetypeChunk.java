// Stand-in: game server API.
package com.hypixel.hytale.component;

import java.util.ArrayList;
import java.util.List;

public class ArchetypeChunk<ECS> {
    protected final List<Holder<ECS>> entities = new ArrayList<>();

    public <T> T getComponent(int index, ComponentType<T> type) { return entities.get(index).get(type); }
}
