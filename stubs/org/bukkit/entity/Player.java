// Stand-in for Bukkit's Player (not the real API): a player known by name.
package org.bukkit.entity;

public class Player extends LivingEntity {
    private final String name;

    public Player(String name) {
        // getLocation gives null here, unlike a Bukkit player.
        super(EntityType.PLAYER, null);
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
