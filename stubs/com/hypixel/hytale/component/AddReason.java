// Stand-in: game server API.
package com.hypixel.hytale.component;

public enum AddReason { SPAWN }
