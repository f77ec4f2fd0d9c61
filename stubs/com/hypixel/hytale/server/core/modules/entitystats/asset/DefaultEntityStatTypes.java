// Stand-in: game server API.
package com.hypixel.hytale.server.core.modules.entitystats.asset;

public class DefaultEntityStatTypes {
    public static int getHealth() { return 0; }
}
