// Stand-in for Bukkit's JavaPlugin (not the real API): name, data folder, config.yml and logger of a plug-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private String name;
    private File dataFolder;
    private FileConfiguration config;

    /** Called by the server before it enables the plug-in. */
    public final void init(String name, File dataFolder) {
        this.name = name;
        this.dataFolder = dataFolder;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Logger getLogger() {
        // Unlike Bukkit, messages get no "[name] " prefix.
        return Logger.getLogger(name);
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /** Copies the plug-in's own config.yml into its data folder when none is there yet. */
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (file.exists())
            return;
        dataFolder.mkdirs();
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            Files.copy(in, file.toPath());
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    public FileConfiguration getConfig() {
        // Unlike Bukkit, there are no jar defaults and a missing file throws.
        if (config == null)
            config = new FileConfiguration(new File(dataFolder, "config.yml"));
        return config;
    }
}
