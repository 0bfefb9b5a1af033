/*
 * Starts the plug-in with the flat-file method and checks the lines it writes to each module's log
 * under plugins/zLogger/logs, and the activation messages it sends to the logger. Every log begins
 * with an open marker, so a single event is read at index 1 and a run of events with a subList
 * starting at 1.
 */
package net.valratix.dev.zlogger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class FlatFileLoggingTest extends ServerTestBase {

    @Test
    public void modulesOpenAndCloseTheirLogs() throws Exception {
        // No config.yml is written before this start and no event lines are fed, so only the open
        // and close markers can appear.
        start();
        for (String module : new String[] { "chat", "command", "entity", "item", "player" }) {
            assertTrue(logged.contains("INFO Activated logging module: " + module));
            assertEquals(List.of("*** Log opened ***", "*** Log closed ***"), log(module));
            assertTrue(logged.contains("INFO Terminated logging module: " + module));
        }
    }

    @Test
    public void chatIsLogged() throws Exception {
        start("chat Steve hello there");
        assertEquals("Steve: hello there", log("chat").get(1));
    }

    @Test
    public void playerAndConsoleCommandsAreLogged() throws Exception {
        start("command Steve /home set", "console say hi all");
        // The player's leading slash is dropped, and the console's command is credited to SERVER.
        assertEquals(List.of("Steve: home set", "SERVER: say hi all"), log("command").subList(1, 3));
    }

    @Test
    public void joinsQuitsAndKicksAreLogged() throws Exception {
        start("join Steve", "kick Steve flying is not allowed", "quit Steve");
        assertEquals(List.of("Player 'Steve' has changed states to zPlayerOnline",
                "Player 'Steve' has changed states to zPlayerKicked(flying is not allowed)",
                "Player 'Steve' has changed states to zPlayerOffline"), log("player").subList(1, 4));
    }

    @Test
    public void itemDropsAndPickupsAreLoggedAsUnsupported() throws Exception {
        start("drop Steve 4 12 world 10 64 -3", "pickup Steve 4 12 world 10 64 -3");
        assertEquals(List.of("Unsupported action logged", "Unsupported action logged"), log("item").subList(1, 3));
    }

    @Test
    public void entityDeathsAreLoggedWithTheirPosition() throws Exception {
        start("death ZOMBIE world 10.5 64 -3.2");
        // The entity name comes out lower-case and the position is floored to whole blocks: 10.5
        // gives 10 and -3.2 gives -4.
        assertEquals("zombie(10,64,-4): died", log("entity").get(1));
    }

    @Test
    public void unknownMethodFallsBackToFlatFiles() throws Exception {
        // sqlite is not a method the plug-in accepts, so chat must still land in the flat file.
        configure("sqlite", "");
        start("chat Steve hello");
        assertTrue(logged.contains("SEVERE NO LOGGING METHOD DEFINED. Defaulting to flatfile"));
        assertEquals("Steve: hello", log("chat").get(1));
    }
}
