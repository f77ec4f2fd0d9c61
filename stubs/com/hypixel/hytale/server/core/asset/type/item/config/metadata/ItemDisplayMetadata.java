// Stand-in: game server API.
package com.hypixel.hytale.server.core.asset.type.item.config.metadata;

import com.hypixel.hytale.codec.*;
import com.hypixel.hytale.server.core.Message;

public record ItemDisplayMetadata(Message name, Message description) {
    public static final KeyedCodec<ItemDisplayMetadata> KEYED_CODEC = new KeyedCodec<>("Display", new Codec<>(ItemDisplayMetadata.class));
}
