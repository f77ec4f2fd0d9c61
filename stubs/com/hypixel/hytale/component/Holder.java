// Stand-in: game server API.
package com.hypixel.hytale.component;

import java.util.*;

public class Holder<ECS> {
    private final Map<ComponentType<?>, Object> components = new HashMap<>();

    public Holder(Object... components) {
        for (Object component : components) {
            if (component != null) {
                this.components.put(new ComponentType<>(component.getClass()), component);
            }
        }
    }

    public <T> T get(ComponentType<T> type) { return type.type().cast(components.get(type)); }

    public <T> void put(ComponentType<T> type, T component) { components.put(type, component); }

    public String toString() { return components.values().toString(); }
}
