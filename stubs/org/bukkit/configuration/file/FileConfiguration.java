// Stand-in for Bukkit's FileConfiguration (not the real API): reads a YAML file, keys as dotted paths.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Object root;

    /**
     * Bukkit's FileConfiguration is abstract with no File constructor; this stub reads the YAML
     * here and throws UncheckedIOException on failure.
     */
    public FileConfiguration(File file) {
        try (InputStream in = Files.newInputStream(file.toPath())) {
            root = new Yaml().load(in);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\."))
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        return value;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}
