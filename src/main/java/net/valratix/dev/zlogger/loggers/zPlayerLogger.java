/*
 * Records players joining, quitting and being kicked; each handler passes the player's name, the
 * time and a connection state to the inherited logger.
 */
package net.valratix.dev.zlogger.loggers;

import java.util.Date;

import net.valratix.dev.zlogger.zLoggingModule;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class zPlayerLogger extends zLoggingModule{

    public zPlayerLogger() {        
        super("player");
    }
    
    @EventHandler(priority = EventPriority.MONITOR)
    public void onJoin(PlayerJoinEvent ev) {
        logger.logConnectionAction(name, new Date(), ev.getPlayer().getName(), zPlayerState.zPlayerOnline);
    }
    
    @EventHandler(priority = EventPriority.MONITOR)
    public void onDisconnect(PlayerQuitEvent ev) {
        logger.logConnectionAction(name, new Date(), ev.getPlayer().getName(), zPlayerState.zPlayerOffline);
    }
    
    @EventHandler(priority = EventPriority.MONITOR)
    public void onKick(PlayerKickEvent ev) {
        // Only a kick carries an extra argument, the kick reason; Bukkit also fires a quit event
        // for a kicked player, so a kick may appear alongside an offline entry.
        logger.logConnectionAction(name, new Date(), ev.getPlayer().getName(), zPlayerState.zPlayerKicked, ev.getReason());
    }
    
}
