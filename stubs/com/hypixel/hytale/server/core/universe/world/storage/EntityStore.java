// Stand-in: game server API.
package com.hypixel.hytale.server.core.universe.world.storage;

public class EntityStore {}
