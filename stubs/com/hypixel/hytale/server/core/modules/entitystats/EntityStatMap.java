// Stand-in: game server API.
package com.hypixel.hytale.server.core.modules.entitystats;

import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.server.core.modules.entitystats.modifier.Modifier;
import java.util.*;

public class EntityStatMap {
    private final Map<String, Modifier> modifiers = new HashMap<>();

    public static ComponentType<EntityStatMap> getComponentType() { return new ComponentType<>(EntityStatMap.class); }

    public Modifier getModifier(int stat, String key) { return modifiers.get(stat + ":" + key); }

    public void putModifier(int stat, String key, Modifier modifier) { modifiers.put(stat + ":" + key, modifier); }

    public void removeModifier(int stat, String key) { modifiers.remove(stat + ":" + key); }
}
