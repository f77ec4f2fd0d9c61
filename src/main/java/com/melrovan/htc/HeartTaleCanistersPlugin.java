/*
 * Plugin entry point: the constructor logs the plugin name and manifest version, and setup
 * registers three systems with the entity store registry: the charm-driven health-bonus system,
 * HeartAmuletInventorySystem and the NPC death-drop system. After that, all three run against
 * entity stores.
 */
package com.melrovan.htc;

import com.hypixel.hytale.logger.HytaleLogger;
import com.hypixel.hytale.server.core.plugin.JavaPlugin;
import com.hypixel.hytale.server.core.plugin.JavaPluginInit;
import com.melrovan.htc.systems.HeartAmuletInventorySystem;
import com.melrovan.htc.systems.HeartAmuletSystem;
import com.melrovan.htc.systems.HeartDropSystem;

public class HeartTaleCanistersPlugin extends JavaPlugin {

    private static final HytaleLogger LOGGER = HytaleLogger.forEnclosingClass();

    public HeartTaleCanistersPlugin(JavaPluginInit init) {
        super(init);
        LOGGER.atInfo().log("Hello from %s version %s", this.getName(), this.getManifest().getVersion().toString());
    }

    @Override
    protected void setup() {
        LOGGER.atInfo().log("Loading HeartTaleCanistersPlugin");
        this.getEntityStoreRegistry().registerSystem(new HeartAmuletSystem());
        this.getEntityStoreRegistry().registerSystem(new HeartAmuletInventorySystem());
        this.getEntityStoreRegistry().registerSystem(new HeartDropSystem());
    }
}
