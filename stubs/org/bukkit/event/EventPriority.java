// Stand-in for Bukkit's EventPriority (not the real API): the priorities zLogger asks for.
package org.bukkit.event;

public enum EventPriority {
    /**
     * Bukkit also has LOWEST through HIGHEST.
     */
    MONITOR
}
