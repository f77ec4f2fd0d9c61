// Stand-in: charms plug-in API.
package com.melrovan.orbischarms.component;

import com.hypixel.hytale.server.core.inventory.container.ItemContainer;
import java.util.Set;

public record CharmInventory(ItemContainer container, int activeSlotCount, Set<Integer> brokenSlots) {
    public ItemContainer getContainer() { return container; }

    public int getActiveSlotCount() { return activeSlotCount; }

    public boolean isBroken(int slot) { return brokenSlots.contains(slot); }
}
