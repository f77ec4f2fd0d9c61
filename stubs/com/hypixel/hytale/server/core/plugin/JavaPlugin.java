// Stand-in: game server API.
package com.hypixel.hytale.server.core.plugin;

import com.google.gson.Gson;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;
import java.io.InputStreamReader;

public abstract class JavaPlugin {
    private final JavaPluginInit init;

    protected JavaPlugin(JavaPluginInit init) { this.init = init; }

    /**
     * Only setup is called here, while the server's plugin loader also calls start afterwards.
     */
    public static void load(Store<EntityStore> store) throws ReflectiveOperationException {
        Manifest manifest = new Gson().fromJson(new InputStreamReader(JavaPlugin.class.getResourceAsStream("/manifest.json")), Manifest.class);
        ((JavaPlugin) Class.forName(manifest.Main()).getConstructor(JavaPluginInit.class).newInstance(new JavaPluginInit(manifest, store))).setup();
    }

    protected abstract void setup();

    public String getName() { return init.manifest().Name(); }

    public Manifest getManifest() { return init.manifest(); }

    public Store<EntityStore> getEntityStoreRegistry() { return init.store(); }

    public record Manifest(String Name, String Version, String Main) {
        public String getVersion() { return Version; }
    }
}
