// Stand-in: game server API.
package com.hypixel.hytale.server.core.inventory.container;

import com.hypixel.hytale.codec.*;
import com.hypixel.hytale.server.core.inventory.ItemStack;

public class ItemStackItemContainer {
    public static final KeyedCodec<ItemContainer> KEYED_CODEC = new KeyedCodec<>("Container", new Codec<>(ItemContainer.class));

    public static ItemContainer getContainer(ItemContainer container, short slot) {
        ItemStack stack = container.getItemStack(slot);
        return ItemStack.isEmpty(stack) ? null : stack.getFromMetadataOrNull(KEYED_CODEC.key(), KEYED_CODEC.codec());
    }
}
