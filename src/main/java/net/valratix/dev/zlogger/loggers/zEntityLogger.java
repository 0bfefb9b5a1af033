/*
 * Records every entity death as a "died" entry with the entity and the place it died, at monitor
 * priority so it runs after other handlers.
 */
package net.valratix.dev.zlogger.loggers;

import java.util.Date;

import net.valratix.dev.zlogger.zLoggingModule;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.EntityDeathEvent;

public class zEntityLogger extends zLoggingModule {

    public zEntityLogger() {
        super("entity");
    }
    
    @EventHandler(priority = EventPriority.MONITOR)
    public void onDeath(EntityDeathEvent ev) {
        logger.logMessageAndPos(name, new Date(), ev.getEntity(), "died", ev.getEntity().getLocation());
    }
    
}
