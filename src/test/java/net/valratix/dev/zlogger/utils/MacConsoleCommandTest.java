/*
 * Drives MacConsoleCommand through a subclass that records whether its own onCommand ran, and
 * collects every answer sent to the sender in one list. The checks cover who may run a command,
 * the database requirement, and the answer given for each status or for a thrown exception.
 */
package net.valratix.dev.zlogger.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.valratix.dev.zlogger.ServerTestBase;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.junit.Test;

public class MacConsoleCommandTest extends ServerTestBase {
    private final List<String> answers = new ArrayList<>();
    /**
     * A lambda fits because CommandSender declares only sendMessage.
     */
    private final ConsoleCommandSender console = answers::add;

    /** A command of the plug-in's that answers with the status it is given, or throws. */
    private static class TestCommand extends MacConsoleCommand {
        MacCommandStatus status = MacCommandStatus.SUCESSFUL;
        RuntimeException failure;
        boolean ran;

        public MacCommandStatus onCommand(ConsoleCommandSender cs, Command cmnd, String label, String[] args) {
            ran = true;
            if (failure != null)
                throw failure;
            return status;
        }
    }

    private TestCommand run(TestCommand command, CommandSender sender) {
        // The generic onCommand returns true in every case here, whether or not the subclass ran.
        assertTrue(command.onCommand(sender, null, "test", new String[0]));
        return command;
    }

    @Test
    public void onlyTheConsoleMayRunCommands() throws Exception {
        start();
        CommandSender player = answers::add;
        assertTrue(!run(new TestCommand(), player).ran);
        assertEquals(List.of("\u00A74Only the console can perform this command!"), answers);
    }

    @Test
    public void commandsThatNeedTheDatabaseWaitForIt() throws Exception {
        start();
        // A command with requiresDB left as constructed is refused, since this start opens no
        // database.
        assertTrue(!run(new TestCommand(), console).ran);
        assertEquals(List.of("No database connection, command cannot function."), answers);

        configure("mysql", "zlogger");
        start();
        assertTrue(run(new TestCommand(), console).ran);
        // The count stays at one, so a successful run answers nothing; this part needs the same
        // MariaDB as MySQLLoggingTest.
        assertEquals(1, answers.size());
    }

    @Test
    public void statusesAndFailuresAreAnswered() throws Exception {
        start();
        TestCommand command = new TestCommand();
        command.requiresDB = false;
        run(command, console);
        command.status = MacCommandStatus.UNSUPPORTED;
        run(command, console);
        command.status = MacCommandStatus.FAILED;
        run(command, console);
        command.failure = new IllegalStateException("boom");
        run(command, console);
        // Four runs give three answers, since SUCESSFUL sends none, and the exception's message
        // follows the fixed text after a dash.
        assertEquals(List.of("This command has not been implemented by this plugin yet.",
                "An Error has occured. The command was marked as Failed.",
                "UNCAUGHT EXCEPTION! MacCommand has utterly failed. - boom"), answers);
    }
}
