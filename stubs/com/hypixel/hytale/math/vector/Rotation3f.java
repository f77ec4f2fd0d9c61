// Stand-in: game server API.
package com.hypixel.hytale.math.vector;

public record Rotation3f(float pitch, float yaw, float roll) {
    public Rotation3f() { this(0.0F, 0.0F, 0.0F); }

    public Rotation3f(Rotation3f other) { this(other.pitch, other.yaw, other.roll); }
}
