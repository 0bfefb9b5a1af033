/*
 * Records log events as rows in MySQL through the shared zDatabase connection pool; the first
 * instance builds that zDatabase from the connection settings and later instances reuse it. Each
 * method takes a pooled connection in a try-with-resources block, which closes the connection and
 * statement after one insert, and it logs any SQLException instead of throwing it. The log name is
 * placed directly into the SQL as the table name, so it must be one of the tables zDatabase
 * creates. Strings are bound as parameters, while numbers are concatenated into the query text.
 */
package net.valratix.dev.zlogger.logMethods;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.valratix.dev.zlogger.loggers.zItemDropChange;
import net.valratix.dev.zlogger.loggers.zPlayerState;
import net.valratix.dev.zlogger.zLogMethod;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class zMySQLLog extends zLogMethod {
    

    public zMySQLLog(String username, String password, String host, Integer port, String db, String log) throws SQLException {
        super(log);
        
        // Only the first module that uses MySQL opens the database; the zDatabase constructor sets
        // this field itself, so the assignment below repeats it.
        if(zDatabase.instance == null)
        {
            final String url = "jdbc:mysql://"+host+":"+port+"/"+db;
            
            zDatabase.instance = new zDatabase(url, username, password);
        }
    }
    
    @Override
    public void logMessage(String log, Date timestamp, LivingEntity affected, String message) {
        String name = null;
        
        // Players are stored by player name and other entities by their type name.
        if(affected.getType() == EntityType.PLAYER)
        {
            name = ((Player)affected).getName();
        }
        else
        {
            name = affected.getType().getName();
        }
        
        try {
            // The row time comes from the database's CURRENT_TIMESTAMP, so the timestamp argument
            // is not used.
            String query = "INSERT INTO " + log + " (timestamp, entity, message) VALUES (CURRENT_TIMESTAMP, ?, ?);";
            try (Connection conn = zDatabase.instance.sqlConnections.getConnection();
                    PreparedStatement stmt = conn.prepareStatement(query)) {
                stmt.setString(1, name);
                stmt.setString(2, message);
                stmt.execute();
            }
            zDatabase.instance.close();
        } catch (SQLException ex) {
            Logger.getLogger(zMySQLLog.class.getName()).log(Level.SEVERE, null, ex);
        }
        
    }

    @Override
    public void logMessageAndPos(String log, Date timestamp, LivingEntity affected, String message, Location pos) {
        String name = null;
        
        if(affected.getType() == EntityType.PLAYER)
        {
            name = ((Player)affected).getName();
        }
        else
        {
            name = affected.getType().getName();
        }
        
        try {
            String query = "INSERT INTO ";
            query += log;
            // Only name, message and world are bound; the three block coordinates are written into
            // the SQL text.
            query += " (timestamp, entity, message, x, y, z, world) VALUES (CURRENT_TIMESTAMP, ?, ?";
            query += ",";
            query += pos.getBlockX();
            query += ",";
            query += pos.getBlockY();
            query += ",";
            query += pos.getBlockZ();
            // For a position at block 10, 64, -5 the query ends in "VALUES (CURRENT_TIMESTAMP, ?,
            // ?,10,64,-5,?);", which leaves three parameters.
            query += ",?);";
            
            try (Connection conn = zDatabase.instance.sqlConnections.getConnection();
                    PreparedStatement stmt = conn.prepareStatement(query)) {
                stmt.setString(1, name);
                stmt.setString(2, message);
                stmt.setString(3, pos.getWorld().getName());
                stmt.execute();
            }
            zDatabase.instance.close();
        } catch (SQLException ex) {
            Logger.getLogger(zMySQLLog.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Log item pickups/drops
     * @param log
     * @param dropper
     * @param drop
     * @param pos
     * @param type
     */
    @Override
    public void logItemDropChange(String log, Date timestamp, Player dropper, Item drop, Location pos, zItemDropChange type) {
        String query = "INSERT INTO ";
            query += log;
            // Item type id, stack amount and block coordinates go into the SQL text; player name,
            // the text of type.toString() and world are the three bound parameters, in that order.
            query += " (timestamp, player, action, item, amount, x, y, z, world) VALUES (CURRENT_TIMESTAMP(),?,?,";
            query += drop.getItemStack().getTypeId();
            query += ",";
            query += drop.getItemStack().getAmount();
            query += ",";
            query += pos.getBlockX();
            query += ",";
            query += pos.getBlockY();
            query += ",";
            query += pos.getBlockZ();
            query += ",?)";
            
        try {
            try (Connection conn = zDatabase.instance.sqlConnections.getConnection();
                    PreparedStatement stmt = conn.prepareStatement(query)) {
                stmt.setString(1, dropper.getName());
                stmt.setString(2, type.toString());
                stmt.setString(3, pos.getWorld().getName());
                stmt.executeUpdate();
            }
        } catch (SQLException ex) {
            Logger.getLogger(zMySQLLog.class.getName()).log(Level.SEVERE, null, ex);
        }   
    }

    /**
     * Log connection state changes
     * @param log
     * @param player
     * @param action
     * @param kickMessage 
     */
    @Override
    public void logConnectionAction(String log, Date timestamp, String player, zPlayerState action, String kickMessage) {
                    String query = "INSERT INTO ";
            query += log;
            // The message column and its placeholder are added only for kicks, so the statement
            // has one or two parameters.
            query += " (timestamp, player, state" + ((action == zPlayerState.zPlayerKicked) ? ", message)":")") + " VALUES (CURRENT_TIMESTAMP, ?";
            query += ", ";
            // State codes: online is 1, offline is 0, and any other state, such as kicked, is 2.
            query += ((action == zPlayerState.zPlayerOnline) ? 1 : (action == zPlayerState.zPlayerOffline) ? 0:2);
            query += (action == zPlayerState.zPlayerKicked) ? ", ?" : "";
            // A kick therefore yields "INSERT INTO player (timestamp, player, state, message)
            // VALUES (CURRENT_TIMESTAMP, ?, 2, ?)", and going online yields "... (timestamp,
            // player, state) VALUES (CURRENT_TIMESTAMP, ?, 1)".
            query += ")";
            
            
            try {
            try (Connection conn = zDatabase.instance.sqlConnections.getConnection();
                    PreparedStatement stmt = conn.prepareStatement(query)) {
                stmt.setString(1, player);
                // Bound only for kicks, to match the second placeholder added above.
                if (action == zPlayerState.zPlayerKicked)
                    stmt.setString(2, kickMessage);
                stmt.execute();
            }
        } catch (SQLException ex) {
            Logger.getLogger(zMySQLLog.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    /**
     * Log server-wide messages
     * @param log
     * @param timestamp
     * @param message 
     */
    @Override
    public void logMessage(String log, Date timestamp, String message) {
        try {
            String query = "INSERT INTO " + log + " (timestamp, entity, message) VALUES (CURRENT_TIMESTAMP, ?, ?);";
            try (Connection conn = zDatabase.instance.sqlConnections.getConnection();
                    PreparedStatement stmt = conn.prepareStatement(query)) {
                // Server messages use the fixed entity name CONSOLE in the same columns as entity
                // messages.
                stmt.setString(1, "CONSOLE");
                stmt.setString(2, message);
                stmt.execute();
            }
        } catch (SQLException ex) {
            Logger.getLogger(zMySQLLog.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Nothing is released here; each insert has already closed its own connection.
     */
    @Override
    public void onTerminate() {
        
    }
}
