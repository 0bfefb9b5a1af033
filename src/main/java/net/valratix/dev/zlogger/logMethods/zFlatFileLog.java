/*
 * Writes log events as timestamped text lines to a per-log file through zFlatfile. Every public
 * method builds one line and hands it to write, which prefixes the current time, so the timestamp
 * and log arguments are not used. The constructor and onTerminate write opening and closing
 * markers around each run.
 */
package net.valratix.dev.zlogger.logMethods;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.valratix.dev.zlogger.loggers.zItemDropChange;
import net.valratix.dev.zlogger.loggers.zPlayerState;
import net.valratix.dev.zlogger.zLogMethod;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class zFlatFileLog extends zLogMethod {
    
    private zFlatfile file;
    /**
     * formatString turns a message "hi" into "[<time in this pattern>] - hi", with a two-digit
     * year.
     */
    SimpleDateFormat timestampFormat = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
    public zFlatFileLog(String log) {
        super(log);
        file = new zFlatfile(log);
        write("*** Log opened ***");
    }
    private void write(String msg)
    {
        file.writeToLog(formatString(msg));
    }
    private String formatString(String msg)
    {
        return "[" + timestampFormat.format(new Date()) + "] - " + msg;
    }

    @Override
    public void logMessage(String log, Date timestamp, LivingEntity affected, String message) {
        
        // Players are named by player name and other entities by their type name, followed by a
        // colon and the message.
        write(((affected.getType() == EntityType.PLAYER) ? ((Player)affected).getName() : affected.getType().getName()) + ": " + message);
    }

    @Override
    public void logMessageAndPos(String log, Date timestamp, LivingEntity affected, String message, Location pos) {
        // Block coordinates go in parentheses, so a position at block 10, 64, -5 gives
        // "<name>(10,64,-5): <message>"; the world is not written.
        write(((affected.getType() == EntityType.PLAYER) ? ((Player)affected).getName() : affected.getType().getName()) + "("+pos.getBlockX()+","+pos.getBlockY()+","+pos.getBlockZ()+"): " + message);
    }

    @Override
    public void logItemDropChange(String log, Date timestamp, Player dropper, Item drop, Location pos, zItemDropChange type) {
        // Item drops are not recorded in flat files; only a fixed notice line is written.
        write("Unsupported action logged");
    }

    @Override
    public void logConnectionAction(String log, Date timestamp, String player, zPlayerState action, String kickMessage) {
        // The kick message is appended in parentheses only when it is non-null.
        write("Player '"+player+"' has changed states to "+action.toString() + (kickMessage != null ? "("+kickMessage+")":""));
    }
    
    
    @Override
    public void logMessage(String log, Date timestamp, String message) {
        write("SERVER: " + message);
    }

    @Override
    public void onTerminate() {
        write("*** Log closed ***");
    }
}
