// Stand-in for Bukkit's LivingEntity (not the real API): a living entity of some type at some place.
package org.bukkit.entity;

import org.bukkit.Location;

public class LivingEntity {
    private final EntityType type;
    private final Location location;

    public LivingEntity(EntityType type, Location location) {
        this.type = type;
        this.location = location;
    }

    public EntityType getType() {
        return type;
    }

    public Location getLocation() {
        return location;
    }
}
