/*
 * Records players dropping and picking up items, passing the player, the item entity, its location
 * and a drop-or-pickup marker to the inherited logger.
 */
package net.valratix.dev.zlogger.loggers;

import java.util.Date;

import net.valratix.dev.zlogger.zLoggingModule;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class zItemLogger extends zLoggingModule {

    public zItemLogger() {
        super("item");
    }
    
    /**
     * ignoreCancelled skips events another plugin has cancelled, so only drops and pickups that
     * really happened are logged.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onDrop(PlayerDropItemEvent ev) {
        logger.logItemDropChange(name, new Date(), ev.getPlayer(), ev.getItemDrop(), ev.getItemDrop().getLocation(), zItemDropChange.zItemDropped);
    }
    
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onPickup(PlayerPickupItemEvent ev) {
        logger.logItemDropChange(name, new Date(), ev.getPlayer(), ev.getItem(), ev.getItem().getLocation(), zItemDropChange.zItemPickedUp);
    }
    
}
