/*
 * Reacts to charm-change events on entities that have both Player and EntityStatMap components. It
 * first refreshes the amulet tooltips in the charm container. Then it sums canisters from every
 * active, unbroken Heart_Amulet slot and turns the total into an additive max-health modifier
 * stored under one fixed key. Because the modifier is keyed, each event replaces the earlier bonus
 * instead of stacking on it, and a zero total removes the bonus.
 */
package com.melrovan.htc.systems;

import com.hypixel.hytale.component.ArchetypeChunk;
import com.hypixel.hytale.component.CommandBuffer;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.component.query.Query;
import com.hypixel.hytale.component.system.EntityEventSystem;
import com.hypixel.hytale.server.core.entity.entities.Player;
import com.hypixel.hytale.server.core.inventory.ItemStack;
import com.hypixel.hytale.server.core.inventory.container.ItemContainer;
import com.hypixel.hytale.server.core.inventory.container.ItemStackItemContainer;
import com.hypixel.hytale.server.core.modules.entitystats.EntityStatMap;
import com.hypixel.hytale.server.core.modules.entitystats.asset.DefaultEntityStatTypes;
import com.hypixel.hytale.server.core.modules.entitystats.modifier.Modifier;
import com.hypixel.hytale.server.core.modules.entitystats.modifier.StaticModifier;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;
import com.melrovan.orbischarms.api.CharmsChangedEvent;
import com.melrovan.orbischarms.component.CharmInventory;

public class HeartAmuletSystem extends EntityEventSystem<EntityStore, CharmsChangedEvent> {

    /**
     * Single key for the bonus on the health stat; reusing it lets applyHealthBonus overwrite or
     * remove the earlier value.
     */
    private static final String MODIFIER_KEY = "HeartTale_Amulet";

    public HeartAmuletSystem () {
        super(CharmsChangedEvent.class);
    }

    @Override
    public Query<EntityStore> getQuery () {
        return Query.and(
                Player.getComponentType(),
                EntityStatMap.getComponentType()
        );
    }

    @Override
    public void handle (
            int index,
            ArchetypeChunk<EntityStore> chunk,
            Store<EntityStore> store,
            CommandBuffer<EntityStore> commandBuffer,
            CharmsChangedEvent event
    ) {
        EntityStatMap statMap = chunk.getComponent(index, EntityStatMap.getComponentType());
        if (statMap == null) {
            return;
        }

        // The tooltip refresh covers every slot of the charm container, including inactive or
        // broken ones. The bonus below counts only active, unbroken slots.
        HeartAmuletDisplay.refresh(event.getInventory().getContainer());
        // Example: two active amulets holding 3 and 2 canisters give 5 × 2.0 = 10 extra max
        // health.
        float bonusHealth = countCanisters(event.getInventory()) * HeartAmuletDisplay.HEALTH_PER_CANISTER;
        applyHealthBonus(statMap, bonusHealth);
    }

    private int countCanisters (CharmInventory charms) {
        int totalCanisters = 0;
        ItemContainer charmSlots = charms.getContainer();
        // Only the first getActiveSlotCount slots are read, so amulets beyond that contribute
        // nothing even though refresh still updates their tooltips.
        for (short slot = 0; slot < charms.getActiveSlotCount(); slot++) {
            ItemStack item = charmSlots.getItemStack(slot);
            if (ItemStack.isEmpty(item)
                    || !HeartAmuletDisplay.HEART_AMULET_ITEM_ID.equals(item.getItemId())
                    || charms.isBroken(slot)) {
                continue;
            }

            ItemContainer socketedContainer = ItemStackItemContainer.getContainer(charmSlots, slot);
            totalCanisters += HeartAmuletDisplay.countCanisters(socketedContainer);
        }
        return totalCanisters;
    }

    private void applyHealthBonus (EntityStatMap statMap, float bonusHealth) {
        int healthStat = DefaultEntityStatTypes.getHealth();
        // A zero or negative total removes the modifier entirely instead of storing a zero-valued
        // one.
        if (bonusHealth <= 0.0F) {
            statMap.removeModifier(healthStat, MODIFIER_KEY);
            return;
        }

        StaticModifier modifier = new StaticModifier(
                Modifier.ModifierTarget.MAX,
                StaticModifier.CalculationType.ADDITIVE,
                bonusHealth
        );
        // Skips putModifier when the modifier already stored under the key equals the new one.
        // Repeated events with an unchanged total then leave the stat map untouched.
        if (!modifier.equals(statMap.getModifier(healthStat, MODIFIER_KEY))) {
            statMap.putModifier(healthStat, MODIFIER_KEY, modifier);
        }
    }
}
