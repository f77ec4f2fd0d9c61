// Stand-in: game server API.
package com.hypixel.hytale.server.core.modules.entity.component;

import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.math.vector.Rotation3f;
import org.joml.Vector3d;

public record TransformComponent(Vector3d position, Rotation3f rotation) {
    public static ComponentType<TransformComponent> getComponentType() { return new ComponentType<>(TransformComponent.class); }

    public Vector3d getPosition() { return position; }
}
