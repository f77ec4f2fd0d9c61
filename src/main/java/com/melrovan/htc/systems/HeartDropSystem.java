/*
 * Spawns an extra random loot roll when a hostile, non-boss NPC dies. When a DeathComponent is
 * added to a matching entity, onComponentAdded filters out bosses by role-name prefix and NPCs
 * whose default attitude toward players is not hostile. It then rolls the HeartTale_Hostile_Hearts
 * drop list through the item module. The resulting item entities are queued on the command buffer
 * one unit above the body, facing the NPC's head rotation.
 */
package com.melrovan.htc.systems;

import com.hypixel.hytale.component.AddReason;
import com.hypixel.hytale.component.CommandBuffer;
import com.hypixel.hytale.component.Holder;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.component.query.Query;
import com.hypixel.hytale.math.vector.Rotation3f;
import com.hypixel.hytale.server.core.asset.type.attitude.Attitude;
import com.hypixel.hytale.server.core.entity.entities.Player;
import com.hypixel.hytale.server.core.inventory.ItemStack;
import com.hypixel.hytale.server.core.modules.entity.component.HeadRotation;
import com.hypixel.hytale.server.core.modules.entity.component.TransformComponent;
import com.hypixel.hytale.server.core.modules.entity.damage.DeathComponent;
import com.hypixel.hytale.server.core.modules.entity.damage.DeathSystems;
import com.hypixel.hytale.server.core.modules.entity.item.ItemComponent;
import com.hypixel.hytale.server.core.modules.item.ItemModule;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;
import com.hypixel.hytale.server.npc.entities.NPCEntity;
import com.hypixel.hytale.server.npc.role.support.WorldSupport;

import java.util.List;

import org.joml.Vector3d;

public class HeartDropSystem extends DeathSystems.OnDeathSystem {

    private static final String DROP_LIST_ID = "HeartTale_Hostile_Hearts";
    /**
     * Role names starting with any of these prefixes count as bosses and never roll the drop.
     * Matching is a case-sensitive prefix test, so "Dragon_Fire" matches while "Dragon" alone does
     * not.
     */
    private static final List<String> BOSS_ROLE_PREFIXES = List.of(
            "Goblin_Gobliterator",
            "Dungeon_Feastmaster",
            "Dragon_",
            "Cinematic_"
    );

    @Override
    public Query<EntityStore> getQuery () {
        // Players are excluded explicitly, so only NPC deaths that have a transform reach
        // onComponentAdded.
        return Query.and(
                NPCEntity.getComponentType(),
                TransformComponent.getComponentType(),
                Query.not(Player.getComponentType())
        );
    }

    @Override
    public void onComponentAdded (
            Ref<EntityStore> ref,
            DeathComponent death,
            Store<EntityStore> store,
            CommandBuffer<EntityStore> commandBuffer
    ) {
        NPCEntity npc = store.getComponent(ref, NPCEntity.getComponentType());
        // A null role name is treated as non-boss. Hostility is checked only for NPCs that pass
        // the boss test.
        if (npc == null || isBoss(npc.getRoleName()) || !isHostile(ref, store)) {
            return;
        }

        ItemModule items = ItemModule.get();
        // Without an enabled item module there is no drop list to roll, so the death is ignored.
        if (items == null || !items.isEnabled()) {
            return;
        }

        List<ItemStack> drops = items.getRandomItemDrops(DROP_LIST_ID);
        // A roll can come back empty. Returning early avoids building and queuing an empty batch
        // of entities.
        if (drops == null || drops.isEmpty()) {
            return;
        }

        TransformComponent transform = store.getComponent(ref, TransformComponent.getComponentType());
        if (transform == null) {
            return;
        }

        // Copies the position before adding the offset, so the dead entity's own transform is left
        // unchanged; items appear 1 unit above it.
        Vector3d position = new Vector3d(transform.getPosition()).add(0.0, 1.0, 0.0);
        HeadRotation headRotation = store.getComponent(ref, HeadRotation.getComponentType());
        // Falls back to a default rotation when the NPC has no HeadRotation component.
        Rotation3f rotation = headRotation == null ? new Rotation3f() : new Rotation3f(headRotation.getRotation());
        Holder<EntityStore>[] entities = ItemComponent.generateItemDrops(commandBuffer, drops, position, rotation);
        // Entities are queued on the command buffer rather than added to the store directly from
        // inside this death callback.
        commandBuffer.addEntities(entities, AddReason.SPAWN);
    }

    /**
     * A missing WorldSupport counts as not hostile, so such NPCs never drop.
     */
    private static boolean isHostile (Ref<EntityStore> ref, Store<EntityStore> store) {
        WorldSupport support = WorldSupport.get(ref, store);
        return support != null && support.getDefaultPlayerAttitude() == Attitude.HOSTILE;
    }

    private static boolean isBoss (String roleName) {
        if (roleName == null) {
            return false;
        }
        for (String prefix : BOSS_ROLE_PREFIXES) {
            if (roleName.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
