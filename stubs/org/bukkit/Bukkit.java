// Stand-in for Bukkit's Bukkit class (not the real API): hands out the running stand-in Server.
package org.bukkit;

public final class Bukkit {
    static Server server = new Server();

    public static Server getServer() {
        return server;
    }
}
