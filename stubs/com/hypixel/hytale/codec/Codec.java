// Stand-in: game server API.
package com.hypixel.hytale.codec;

public record Codec<T>(Class<T> type) {
    public static final Codec<Integer> INTEGER = new Codec<>(Integer.class);
}
