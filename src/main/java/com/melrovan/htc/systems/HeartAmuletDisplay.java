/*
 * Keeps the tooltip of every Heart_Amulet stack in a container in step with the Red_Heart_Canister
 * items socketed inside it. refresh walks the outer container and counts canisters in each
 * amulet's inner container through countCanisters. It rewrites a stack only when the count or
 * display version cached in its metadata is stale. The package-private constants and
 * countCanisters are also used by HeartAmuletSystem for the health bonus, so both share one
 * definition of a canister.
 */
package com.melrovan.htc.systems;

import com.hypixel.hytale.codec.Codec;
import com.hypixel.hytale.server.core.Message;
import com.hypixel.hytale.server.core.asset.type.item.config.metadata.ItemDisplayMetadata;
import com.hypixel.hytale.server.core.inventory.ItemStack;
import com.hypixel.hytale.server.core.inventory.container.ItemContainer;
import com.hypixel.hytale.server.core.inventory.container.ItemStackItemContainer;

public final class HeartAmuletDisplay {

    static final String HEART_AMULET_ITEM_ID = "Heart_Amulet";
    static final String RED_HEART_CANISTER_ITEM_ID = "Red_Heart_Canister";
    static final float HEALTH_PER_CANISTER = 2.0F;

    private static final String COUNT_KEY = "HeartTaleCanisters";
    private static final String VERSION_KEY = "HeartTaleDisplayVersion";
    /**
     * Raising this value forces every amulet to rebuild its tooltip on the next refresh even when
     * its canister count is unchanged, because the stored version no longer matches.
     */
    private static final int DISPLAY_VERSION = 2;

    private HeartAmuletDisplay() {
    }

    public static void refresh (ItemContainer container) {
        if (container == null) {
            return;
        }
        for (short slot = 0; slot < container.getCapacity(); slot++) {
            ItemStack stack = container.getItemStack(slot);
            if (ItemStack.isEmpty(stack) || !HEART_AMULET_ITEM_ID.equals(stack.getItemId())) {
                continue;
            }
            ItemContainer socketedContainer = ItemStackItemContainer.getContainer(container, slot);
            int canisters = countCanisters(socketedContainer);
            Integer storedCanisters = stack.getFromMetadataOrNull(COUNT_KEY, Codec.INTEGER);
            Integer storedVersion = stack.getFromMetadataOrNull(VERSION_KEY, Codec.INTEGER);
            // A missing key counts as stale. Otherwise the cached values are compared to the fresh
            // ones, so the slot is not rewritten on every call. The Integer values are unboxed
            // here and compared numerically, not by reference.
            if (storedCanisters == null || storedCanisters != canisters || storedVersion == null || storedVersion != DISPLAY_VERSION) {
                container.setItemStackForSlot(slot, stack
                        .withMetadata(ItemDisplayMetadata.KEYED_CODEC, display(canisters))
                        .withMetadata(COUNT_KEY, Codec.INTEGER, canisters)
                        .withMetadata(VERSION_KEY, Codec.INTEGER, DISPLAY_VERSION));
            }
        }
    }

    /**
     * Sums quantities rather than counting stacks, so one slot holding 3 canisters adds 3. Other
     * item ids inside the amulet are ignored, and a null container yields 0.
     */
    static int countCanisters(ItemContainer amulet) {
        if (amulet == null) {
            return 0;
        }
        int total = 0;
        for (short slot = 0; slot < amulet.getCapacity(); slot++) {
            ItemStack inner = amulet.getItemStack(slot);
            if (!ItemStack.isEmpty(inner) && RED_HEART_CANISTER_ITEM_ID.equals(inner.getItemId())) {
                total += inner.getQuantity();
            }
        }
        return total;
    }

    private static ItemDisplayMetadata display (int canisters) {
        // The health figure shown is rounded from canisters times HEALTH_PER_CANISTER: 3 canisters
        // give 3 × 2.0 = 6.
        Message description = Message.join(
                Message.translation("server.items.Utility_Heart_Amulet.usage").color("#4ade80"),
                Message.raw("\n"),
                Message.translation("server.items.Utility_Heart_Amulet.socketed")
                        .param("count", canisters)
                        .param("health", Math.round(canisters * HEALTH_PER_CANISTER))
                        .color("#f87171")
        );
        return new ItemDisplayMetadata(null, description);
    }
}
