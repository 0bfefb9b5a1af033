package net.valratix.dev.zlogger.utils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.DataSource;

import org.mariadb.jdbc.MariaDbDataSource;

/**
 * One connection, held until close, serves tableExists and executeUpdate; sqlConnections stays
 * open for callers that want connections of their own.
 */
public class MacDatabaseEngine {

    public DataSource sqlConnections;
    private Connection connection;

    /**
     * Connect to the database, failing at once when it refuses the login
     * @param url jdbc:mysql://host:port/database
     * @param username
     * @param password
     * @throws SQLException
     */
    public MacDatabaseEngine(String url, String username, String password) throws SQLException
    {
        MariaDbDataSource source = new MariaDbDataSource(url);
        source.setUser(username);
        source.setPassword(password);
        sqlConnections = source;
        connection = sqlConnections.getConnection();
    }

    public boolean tableExists(String name) throws SQLException
    {
        // DATABASE() limits the lookup to the schema in the URL, so a table of that name in
        // another schema does not count.
        try (PreparedStatement stmt = connection.prepareStatement(
                "SELECT 1 FROM information_schema.tables WHERE table_schema = DATABASE() AND table_name = ?")) {
            stmt.setString(1, name);
            try (ResultSet rs = stmt.executeQuery()) {
                return rs.next();
            }
        }
    }

    /**
     * Runs sql as given on the shared connection; the Statement is closed even when the update
     * throws.
     */
    public void executeUpdate(String sql) throws SQLException
    {
        try (Statement stmt = connection.createStatement()) {
            stmt.executeUpdate(sql);
        }
    }

    /**
     * Release the engine's own connection; sqlConnections keeps handing out new ones
     */
    public void close() throws SQLException
    {
        connection.close();
    }
}
