/*
 * Keeps the amulet tooltips in each player's hotbar and storage in step, every tick, through
 * HeartAmuletDisplay.refresh, which rewrites a slot only when its cached values are stale.
 */
package com.melrovan.htc.systems;

import com.hypixel.hytale.component.ArchetypeChunk;
import com.hypixel.hytale.component.CommandBuffer;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.component.query.Query;
import com.hypixel.hytale.component.system.EntityTickingSystem;
import com.hypixel.hytale.server.core.entity.entities.Player;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

public class HeartAmuletInventorySystem extends EntityTickingSystem<EntityStore> {

    @Override
    public Query<EntityStore> getQuery () {
        return Player.getComponentType();
    }

    @Override
    public void tick (
            float dt,
            int index,
            ArchetypeChunk<EntityStore> chunk,
            Store<EntityStore> store,
            CommandBuffer<EntityStore> commandBuffer
    ) {
        Player player = chunk.getComponent(index, Player.getComponentType());
        HeartAmuletDisplay.refresh(player.getInventory().getHotbar());
        HeartAmuletDisplay.refresh(player.getInventory().getStorage());
    }
}
