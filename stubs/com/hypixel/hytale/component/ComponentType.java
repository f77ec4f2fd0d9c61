// Stand-in: game server API.
package com.hypixel.hytale.component;

import com.hypixel.hytale.component.query.Query;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

public record ComponentType<T>(Class<T> type) implements Query<EntityStore> {
    public boolean test(Holder<EntityStore> holder) { return holder.get(this) != null; }
}
