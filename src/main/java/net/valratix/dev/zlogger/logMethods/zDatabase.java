/*
 * Opens the MySQL connection through MacDatabaseEngine, publishes itself as the plugin's single
 * database object and makes sure the log tables exist. The constructor must run after
 * zLogger.instance is set, because it writes the database reference and the db flag there before
 * calling setupTables. Each table name matches a module log name, so zMySQLLog can insert into the
 * table named by its log string.
 */
package net.valratix.dev.zlogger.logMethods;

import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.valratix.dev.zlogger.utils.MacDatabaseEngine;
import net.valratix.dev.zlogger.zLogger;

public class zDatabase extends MacDatabaseEngine {
    /**
     * Shared handle that zMySQLLog reads for every insert; it stays null until a constructor has
     * passed its super call.
     */
    public static zDatabase instance = null;
    
    /**
     * Connect to the database and create the log tables if needed
     * @param url
     * @param username
     * @param password 
     * @throws java.sql.SQLException 
     */
    public zDatabase(String url, String username, String password) throws SQLException
    {
        super(url, username, password);
        // Set before setupTables runs, because setupTables checks for the table through this
        // static field rather than through this.
        zDatabase.instance = this;
        zLogger.instance.database = this;
        zLogger.instance.db = true;
        this.setupTables();
    }
    public final void setupTables()
    {
        
        try {
            // Only the chat table is checked; when it is missing, all five tables (chat, command,
            // entity, item, player) are created in a row, and an SQLException from any CREATE
            // stops the rest and is logged below.
            if(!zDatabase.instance.tableExists("chat"))
            {
                this.executeUpdate("CREATE TABLE `chat` (" +
"`id` INT NULL AUTO_INCREMENT DEFAULT NULL," +
"`timestamp` TIMESTAMP NOT NULL DEFAULT CURRENT_TIMESTAMP," +
"`entity` MEDIUMTEXT NOT NULL," +
"`message` MEDIUMTEXT NOT NULL," +
"PRIMARY KEY (`id`));");
                
                this.executeUpdate("CREATE TABLE `command` (" +
"`id` INT NULL AUTO_INCREMENT DEFAULT NULL," +
"`timestamp` TIMESTAMP NOT NULL," +
"`entity` MEDIUMTEXT NOT NULL," +
"`message` MEDIUMTEXT NOT NULL," +
"PRIMARY KEY (`id`));");
                
                this.executeUpdate("CREATE TABLE `entity` (" +
"`id` INT NULL AUTO_INCREMENT DEFAULT NULL," +
"`timestamp` TIMESTAMP NOT NULL," +
"`entity` MEDIUMTEXT NOT NULL," +
"`message` MEDIUMTEXT NOT NULL," +
"`x` INT NOT NULL," +
"`y` INT NOT NULL," +
"`z` INT NOT NULL," +
"`world` MEDIUMTEXT NOT NULL," +
"PRIMARY KEY (`id`));");
                
                this.executeUpdate("CREATE TABLE `item` (" +
"`id` INT NULL AUTO_INCREMENT DEFAULT NULL," +
"`timestamp` TIMESTAMP NOT NULL," +
"`player` MEDIUMTEXT NOT NULL," +
"`action` MEDIUMTEXT NOT NULL," +
"`item` INT NOT NULL," +
"`amount` INT NOT NULL," +
"`x` INT NOT NULL," +
"`y` INT NOT NULL," +
"`z` INT NOT NULL," +
"`world` MEDIUMTEXT NOT NULL," +
"PRIMARY KEY (`id`));");
                
                // The message column is nullable because only kicked states store a message.
                this.executeUpdate("CREATE TABLE `player` (" +
"`id` INT NULL AUTO_INCREMENT DEFAULT NULL," +
"`timestamp` TIMESTAMP NOT NULL," +
"`player` MEDIUMTEXT NOT NULL," +
"`state` INT NOT NULL," +
"`message` MEDIUMTEXT NULL DEFAULT NULL," +
"PRIMARY KEY (`id`));");
            }
        } catch (SQLException ex) {
            Logger.getLogger(zMySQLLog.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
