// Stand-in: game server API.
package com.hypixel.hytale.server.npc.entities;

import com.hypixel.hytale.component.ComponentType;

public record NPCEntity(String roleName) {
    public static ComponentType<NPCEntity> getComponentType() { return new ComponentType<>(NPCEntity.class); }

    public String getRoleName() { return roleName; }
}
