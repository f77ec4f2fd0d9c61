// Stand-in: game server API.
package com.hypixel.hytale.server.core.inventory;

import com.hypixel.hytale.codec.*;
import java.util.*;

public record ItemStack(String itemId, int quantity, Map<String, Object> metadata) {
    public ItemStack(String itemId, int quantity) { this(itemId, quantity, Map.of()); }

    public static boolean isEmpty(ItemStack stack) { return stack == null || stack.quantity <= 0; }

    public String getItemId() { return itemId; }

    public int getQuantity() { return quantity; }

    public <T> T getFromMetadataOrNull(String key, Codec<T> codec) { return codec.type().cast(metadata.get(key)); }

    public <T> ItemStack withMetadata(String key, Codec<T> codec, T value) {
        Map<String, Object> copy = new HashMap<>(metadata);
        copy.put(key, value);
        return new ItemStack(itemId, quantity, copy);
    }

    public <T> ItemStack withMetadata(KeyedCodec<T> codec, T value) { return withMetadata(codec.key(), codec.codec(), value); }
}
