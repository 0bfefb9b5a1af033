// Stand-in for Bukkit's EntityType (not the real API): a few kinds of entity.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, PIG, ZOMBIE;

    public String getName() {
        return name().toLowerCase();
    }
}
