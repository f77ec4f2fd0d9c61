// Stand-in: game server API.
package com.hypixel.hytale.server.core.entity.entities;

import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.server.core.inventory.Inventory;

public class Player {
    private final Inventory inventory = new Inventory();

    public static ComponentType<Player> getComponentType() { return new ComponentType<>(Player.class); }

    public Inventory getInventory() { return inventory; }
}
