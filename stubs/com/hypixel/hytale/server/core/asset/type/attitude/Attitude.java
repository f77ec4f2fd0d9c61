// Stand-in: game server API.
package com.hypixel.hytale.server.core.asset.type.attitude;

public enum Attitude { HOSTILE, NEUTRAL }
