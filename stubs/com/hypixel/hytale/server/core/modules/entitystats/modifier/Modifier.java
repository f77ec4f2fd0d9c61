// Stand-in: game server API.
package com.hypixel.hytale.server.core.modules.entitystats.modifier;

public interface Modifier {
    enum ModifierTarget { MAX }
}
