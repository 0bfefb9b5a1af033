/*
 * Runs the plug-in against a real MariaDB database and checks the rows each module inserts into
 * its table, reading them back through a separate JDBC connection. Each test starts with the five
 * module tables dropped and config.yml pointing at the database with the right password, unless
 * the test rewrites that file itself.
 */
package net.valratix.dev.zlogger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** Needs MariaDB on localhost with database, user and password zlogger (.ci/run sets it up). */
public class MySQLLoggingTest extends ServerTestBase {

    private Connection connect() throws Exception {
        return DriverManager.getConnection("jdbc:mysql://localhost:3306/zlogger", "zlogger", "zlogger");
    }

    /** Each row's columns joined by '|'. */
    private List<String> rows(String sql) throws Exception {
        List<String> rows = new ArrayList<>();
        try (Connection conn = connect(); ResultSet rs = conn.createStatement().executeQuery(sql)) {
            while (rs.next()) {
                // String.valueOf and append both turn a SQL NULL into the text null, so a join row
                // without a message reads as Steve|1|null.
                StringBuilder row = new StringBuilder(String.valueOf(rs.getObject(1)));
                for (int i = 2; i <= rs.getMetaData().getColumnCount(); i++)
                    row.append('|').append(rs.getObject(i));
                rows.add(row.toString());
            }
        }
        return rows;
    }

    @Before
    public void emptyDatabase() throws Exception {
        try (Connection conn = connect()) {
            // With the tables gone, each test's first start has to create them.
            conn.createStatement().execute("DROP TABLE IF EXISTS chat, command, entity, item, player");
        }
        configure("mysql", "zlogger");
    }

    @Test
    public void firstStartCreatesTablesAndSecondFindsThem() throws Exception {
        start();
        assertEquals(List.of("chat", "command", "entity", "item", "player"), rows("SELECT table_name FROM"
                + " information_schema.tables WHERE table_schema = 'zlogger' ORDER BY table_name"));
        // The tables from the first start are still there, so this start has to find them rather
        // than create them, and no SEVERE line may be logged.
        start("chat Steve again");
        assertFalse(logged.toString(), logged.stream().anyMatch(line -> line.startsWith("SEVERE")));
        assertEquals(List.of("Steve|again"), rows("SELECT entity, message FROM chat"));
    }

    @Test
    public void chatIsLogged() throws Exception {
        start("chat Steve hello there");
        assertEquals(List.of("Steve|hello there"), rows("SELECT entity, message FROM chat"));
    }

    @Test
    public void playerAndConsoleCommandsAreLogged() throws Exception {
        start("command Steve /home set", "console say hi all");
        // In the database the console's commands are stored under the entity CONSOLE, while the
        // flat file writes SERVER.
        assertEquals(List.of("Steve|home set", "CONSOLE|say hi all"), rows("SELECT entity, message FROM command ORDER BY id"));
    }

    @Test
    public void joinsQuitsAndKicksAreLogged() throws Exception {
        start("join Steve", "kick Steve flying is not allowed", "quit Steve");
        // The state column holds 1 after a join, 2 after a kick and 0 after a quit, and only the
        // kick stores a message.
        assertEquals(List.of("Steve|1|null", "Steve|2|flying is not allowed", "Steve|0|null"),
                rows("SELECT player, state, message FROM player ORDER BY id"));
    }

    @Test
    public void itemDropsAndPickupsAreLogged() throws Exception {
        // The middle pickup ends in cancelled, so the server marks it cancelled and no row is
        // expected for it; the drop's 10.5 and -3.2 are stored floored, as 10 and -4.
        start("drop Steve 4 12 world 10.5 64 -3.2", "pickup Alex 6 1 nether 1 2 3 cancelled", "pickup Alex 5 1 nether 1 2 3");
        assertEquals(List.of("Steve|zItemDropped|4|12|10|64|-4|world", "Alex|zItemPickedUp|5|1|1|2|3|nether"),
                rows("SELECT player, action, item, amount, x, y, z, world FROM item ORDER BY id"));
    }

    @Test
    public void failedInsertsReleaseTheirConnections() throws Exception {
        start();
        try (Connection conn = connect()) {
            // Removing the command table after the first start created it makes every insert of
            // the next start fail.
            conn.createStatement().execute("DROP TABLE command");
        }
        String threads = "SELECT COUNT(*) FROM information_schema.processlist WHERE user = 'zlogger'";
        // The count includes the rows helper's own connection, which is open during this query and
        // during each later one, so it cancels out.
        long before = Long.parseLong(rows(threads).get(0));
        start("command Steve /a", "console say hi", "command Steve /b");
        long deadline = System.currentTimeMillis() + 5000; // the server drops a closed connection's thread soon after
        long after;
        // Polls every 50 ms until the count is at most one above before, or the five seconds run
        // out.
        while ((after = Long.parseLong(rows(threads).get(0))) > before + 1 && System.currentTimeMillis() < deadline)
            Thread.sleep(50);
        assertTrue(after <= before + 1); // at most the new start's own connection
    }

    @Test
    public void entityDeathsAreLogged() throws Exception {
        start("death PIG world 1 2 3", "death ZOMBIE world 4 5 6");
        assertEquals(List.of("pig|died|1|2|3|world", "zombie|died|4|5|6|world"),
                rows("SELECT entity, message, x, y, z, world FROM entity ORDER BY id"));
    }

    @Test(timeout = 30000)
    public void refusedLoginFallsBackToFlatFiles() throws Exception {
        configure("mysql", "wrong");
        start("chat Steve hello");
        // The fallback message is expected exactly five times, as many as there are logging
        // modules, and chat must still reach its flat file.
        assertEquals(5, logged.stream().filter("SEVERE Failed to connect to mySQL. Defaulting to flatfile"::equals).count());
        assertEquals("Steve: hello", log("chat").get(1));
        // Read with the right credentials, the database must show no tables at all.
        assertTrue(rows("SHOW TABLES").isEmpty());
    }
}
