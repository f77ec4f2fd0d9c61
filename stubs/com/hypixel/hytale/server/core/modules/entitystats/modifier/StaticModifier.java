// Stand-in: game server API.
package com.hypixel.hytale.server.core.modules.entitystats.modifier;

public record StaticModifier(Modifier.ModifierTarget target, CalculationType calculationType, float amount) implements Modifier {
    public enum CalculationType { ADDITIVE }
}
