/*
 * Defines what every log back end handles: entity, server, positioned, item and connection events
 * from the logging modules, plus a shutdown call from the plugin.
 */
package net.valratix.dev.zlogger;

import java.util.Date;

import net.valratix.dev.zlogger.loggers.zItemDropChange;
import net.valratix.dev.zlogger.loggers.zPlayerState;

import org.bukkit.Location;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public abstract class zLogMethod {

    /**
     * The log name is not kept here; subclasses store or use it themselves.
     */
    public zLogMethod(String log) {
        
    }
    
    public abstract void logMessage(String log, Date timestamp, LivingEntity affected, String message);
    public abstract void logMessage(String log, Date timestamp, String message);
    public abstract void logMessageAndPos(String log, Date timestamp, LivingEntity affected, String message, Location pos);
    public abstract void logItemDropChange(String log, Date timestamp, Player dropper, Item drop, Location pos, zItemDropChange type);
    /**
     * Convenience form for state changes that have no kick message; it forwards null as the
     * message.
     */
    public void logConnectionAction(String log, Date timestamp, String player, zPlayerState action) {
        this.logConnectionAction(log, timestamp, player, action, null);
    }
    public abstract void logConnectionAction(String log, Date timestamp, String player, zPlayerState action, String kickMessage);
    public abstract void onTerminate();
    
}
