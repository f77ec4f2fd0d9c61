// Stand-in: game server API.
package com.hypixel.hytale.logger;

public class HytaleLogger {
    public static HytaleLogger forEnclosingClass() { return new HytaleLogger(); }

    public HytaleLogger atInfo() { return this; }

    /**
     * Prints to standard output instead of going through the server's logging.
     */
    public void log(String format, Object... args) { System.out.println(String.format(format, args)); }
}
