// Stand-in: game server API.
package com.hypixel.hytale.server.npc.role.support;

import com.hypixel.hytale.component.*;
import com.hypixel.hytale.server.core.asset.type.attitude.Attitude;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

public record WorldSupport(Attitude defaultPlayerAttitude) {
    public static WorldSupport get(Ref<EntityStore> ref, Store<EntityStore> store) { return store.getComponent(ref, new ComponentType<>(WorldSupport.class)); }

    public Attitude getDefaultPlayerAttitude() { return defaultPlayerAttitude; }
}
