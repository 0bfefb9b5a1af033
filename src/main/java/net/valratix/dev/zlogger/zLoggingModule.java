/*
 * Base for event-listening logging modules. The constructor picks a log back end from the plugin
 * config, then registers the module with the server's plugin manager so its handlers start
 * receiving events. The module's log name is also the flat file name or the MySQL table name.
 */
package net.valratix.dev.zlogger;

import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.valratix.dev.zlogger.logMethods.zFlatFileLog;
import net.valratix.dev.zlogger.logMethods.zMySQLLog;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;

/**
 * A logger module
 * 
 */
public abstract class zLoggingModule implements Listener {
	public String name;
	/**
	 * Set in the constructor, where each branch below assigns a back end.
	 */
	public zLogMethod logger;
	
	public zLoggingModule(String log)
	{
            name = log;
            String method = zLogger.instance.getConfig().getString("method");

            // The method key is compared case-insensitively; any value other than mysql or
            // flatfile falls back to flat-file logging.
            if(method.equalsIgnoreCase("mysql"))
            {
                try {
                    logger = new zMySQLLog(zLogger.instance.getConfig().getString("mysql.username"),
                                           zLogger.instance.getConfig().getString("mysql.password"),
                                           zLogger.instance.getConfig().getString("mysql.host"),
                                           zLogger.instance.getConfig().getInt("mysql.port"),
                                           zLogger.instance.getConfig().getString("mysql.database"), log);
                } catch (SQLException ex) {
                    Logger.getLogger(zLoggingModule.class.getName()).log(Level.SEVERE, null, ex);
                    zLogger.instance.getLogger().log(Level.SEVERE, "Failed to connect to mySQL. Defaulting to flatfile");
                    // A failed MySQL connection falls back to a flat file with the same log name.
                    logger = new zFlatFileLog(log);
                }
            }
            else if(method.equalsIgnoreCase("flatfile"))
            {
                logger = new zFlatFileLog(log);
            }
            else {
                zLogger.instance.getLogger().log(Level.SEVERE, "NO LOGGING METHOD DEFINED. Defaulting to flatfile");
                logger = new zFlatFileLog(log);
            }
            // Registration comes last, so events only arrive once logger is set.
            Bukkit.getServer().getPluginManager().registerEvents(this, zLogger.instance);
	}
	
 
}
