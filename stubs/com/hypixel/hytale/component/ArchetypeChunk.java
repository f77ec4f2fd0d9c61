// Stand-in: game server API.
package com.hypixel.hytale.component;

import java.util.ArrayList;

public class ArchetypeChunk<ECS> extends ArrayList<Holder<ECS>> {
    public <T> T getComponent(int index, ComponentType<T> type) { return get(index).get(type); }
}
