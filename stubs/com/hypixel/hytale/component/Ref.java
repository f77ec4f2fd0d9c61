// Stand-in: game server API.
package com.hypixel.hytale.component;

public record Ref<ECS>(int index) {}
