// Stand-in: game server API.
package com.hypixel.hytale.server.core.modules.entity.damage;

import com.hypixel.hytale.component.ComponentType;

public class DeathComponent {
    public static ComponentType<DeathComponent> getComponentType() { return new ComponentType<>(DeathComponent.class); }
}
