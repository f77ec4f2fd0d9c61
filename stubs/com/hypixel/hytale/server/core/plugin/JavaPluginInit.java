// Stand-in: game server API.
package com.hypixel.hytale.server.core.plugin;

import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

public record JavaPluginInit(JavaPlugin.Manifest manifest, Store<EntityStore> store) {}
