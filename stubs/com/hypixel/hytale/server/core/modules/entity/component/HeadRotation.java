// Stand-in: game server API.
package com.hypixel.hytale.server.core.modules.entity.component;

import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.math.vector.Rotation3f;

public record HeadRotation(Rotation3f rotation) {
    public static ComponentType<HeadRotation> getComponentType() { return new ComponentType<>(HeadRotation.class); }

    public Rotation3f getRotation() { return rotation; }
}
