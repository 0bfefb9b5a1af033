/*
 * Records each player chat message, with the sender and the time it was handled, by passing it to
 * the inherited logger under this module's name.
 */
package net.valratix.dev.zlogger.loggers;

import java.util.Date;

import net.valratix.dev.zlogger.zLoggingModule;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class zChatLogger extends zLoggingModule {

    public zChatLogger() {
        super("chat");
    }
    
    @EventHandler(priority = EventPriority.MONITOR)
    public void onChat(AsyncPlayerChatEvent event) {
        logger.logMessage(name, new Date(), event.getPlayer(), event.getMessage());
    }
    
}
