/*
 * Gives each test a fresh temporary server folder, writes the plug-in's config.yml into it, runs
 * the server with event lines as its input and collects every record logged meanwhile. configure
 * must be called before the start it is meant to affect, and log reads a module's file once the
 * start has returned.
 */
package net.valratix.dev.zlogger;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import net.valratix.dev.zlogger.logMethods.zDatabase;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/** Starts zLogger in the stand-in server in a fresh folder and keeps what it logged ("LEVEL message"). */
public abstract class ServerTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected final List<String> logged = new ArrayList<>();

    protected void configure(String method, String password) throws Exception {
        Path config = folder.getRoot().toPath().resolve("plugins/zLogger/config.yml");
        Files.createDirectories(config.getParent());
        // For example, configure("mysql", "zlogger") writes method: mysql and a one-line mysql map
        // that holds that password.
        Files.writeString(config, "method: " + method + "\nmysql: {host: localhost, port: 3306, database: zlogger,"
                + " username: zlogger, password: " + password + "}\n");
    }

    protected void start(String... lines) throws Exception {
        zDatabase.instance = null; // a server loads the plug-in afresh on each start
        SimpleFormatter formatter = new SimpleFormatter();
        Handler handler = new Handler() {
            public void publish(LogRecord r) { logged.add(r.getLevel() + " " + formatter.formatMessage(r)); }
            public void flush() { }
            public void close() { }
        };
        // The plug-in's logger is named after it and passes its records up to the root logger,
        // where this handler receives them.
        Logger.getLogger("").addHandler(handler);
        try {
            Server.run(folder.getRoot(), new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)));
        } finally {
            // Removing the handler in finally keeps a second start in the same test from recording
            // each line twice.
            Logger.getLogger("").removeHandler(handler);
        }
    }

    /** The lines of a log file without their timestamps. */
    protected List<String> log(String name) throws Exception {
        List<String> lines = new ArrayList<>();
        for (String line : Files.readAllLines(folder.getRoot().toPath().resolve("plugins/zLogger/logs/" + name + ".log")))
            lines.add(line.replaceFirst("^\\[[-0-9 :]+\\] - ", ""));
        return lines;
    }
}
