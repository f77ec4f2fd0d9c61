// Stand-in: game server API.
package com.hypixel.hytale.server.npc.role.support;

import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.server.core.asset.type.attitude.Attitude;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

public record WorldSupport(Attitude defaultPlayerAttitude) {
    public static ComponentType<WorldSupport> getComponentType() { return new ComponentType<>(WorldSupport.class); }

    public static WorldSupport get(Ref<EntityStore> ref, Store<EntityStore> store) { return store.getComponent(ref, getComponentType()); }

    public Attitude getDefaultPlayerAttitude() { return defaultPlayerAttitude; }
}
