/*
 * Records commands typed by players and by the server console, each stamped with the current time
 * and sent to the inherited logger.
 */
package net.valratix.dev.zlogger.loggers;

import java.util.Date;

import net.valratix.dev.zlogger.zLoggingModule;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.server.ServerCommandEvent;

public class zCommandLogger extends zLoggingModule {

    public zCommandLogger() {
        super("command");
    }
    
    @EventHandler(priority = EventPriority.MONITOR)
    public void onCommand(PlayerCommandPreprocessEvent ev) {
        // substring(1) removes the first character, the slash Bukkit keeps on player commands, so
        // "/spawn home" is logged as "spawn home".
        logger.logMessage(name, new Date(), ev.getPlayer(), ev.getMessage().substring(1));
    }
    
    @EventHandler(priority = EventPriority.MONITOR)
    public void onConsoleCommand(ServerCommandEvent ev) {
        logger.logMessage(name, new Date(), ev.getCommand());
    }
    
    
}
