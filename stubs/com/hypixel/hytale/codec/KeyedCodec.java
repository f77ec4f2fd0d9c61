// Stand-in: game server API.
package com.hypixel.hytale.codec;

public record KeyedCodec<T>(String key, Codec<T> codec) {}
