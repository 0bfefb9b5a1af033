// Stand-in for a Minecraft server running Bukkit (not a real server): loads the plug-in that plugin.yml on
// the class path names, enables it, feeds it the events typed as lines on standard input, then disables it.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerCommandEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface implemented by the server software; this stub is a class that
 * itself loads the plug-in, feeds it events read from text lines and disables it when the input
 * ends.
 */
public class Server {
    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public static void main(String[] args) throws Exception {
        run(new File("."), System.in);
    }

    /** Runs the plug-in with its data folder at root/plugins/NAME until the input ends. */
    public static void run(File root, InputStream input) throws Exception {
        Bukkit.server = new Server();
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(name, new File(root, "plugins/" + name));
        plugin.onEnable();
        BufferedReader lines = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
        for (String line; (line = lines.readLine()) != null; ) {
            line = line.trim();
            try {
                if (line.isEmpty())
                    continue;
                Object event = event(line);
                // Here the cancelled flag is set only by a line ending in " cancelled"; in Bukkit
                // the server and the plug-ins' handlers decide it.
                if (event instanceof Cancellable) // e.g. a pickup into a full inventory
                    ((Cancellable) event).setCancelled(line.endsWith(" cancelled"));
                Bukkit.server.pluginManager.callEvent(event);
            } catch (RuntimeException ex) {
                System.err.println("Cannot read event line '" + line + "': " + ex);
            }
        }
        plugin.onDisable();
    }

    private static Object event(String line) {
        String[] w = line.split(" +");
        switch (w[0]) {
            case "join": return new PlayerJoinEvent(new Player(w[1]));
            case "quit": return new PlayerQuitEvent(new Player(w[1]));
            case "kick": return new PlayerKickEvent(new Player(w[1]), line.split(" +", 3)[2]);
            case "chat": return new AsyncPlayerChatEvent(new Player(w[1]), line.split(" +", 3)[2]);
            case "command": return new PlayerCommandPreprocessEvent(new Player(w[1]), line.split(" +", 3)[2]);
            case "console": return new ServerCommandEvent(line.split(" +", 2)[1]);
            case "drop": return new PlayerDropItemEvent(new Player(w[1]), item(w));
            case "pickup": return new PlayerPickupItemEvent(new Player(w[1]), item(w));
            case "death": return new EntityDeathEvent(new LivingEntity(EntityType.valueOf(w[1]), location(w, 2)));
            default: throw new IllegalArgumentException("unknown event " + w[0]);
        }
    }

    private static Item item(String[] w) {
        return new Item(new ItemStack(Integer.parseInt(w[2]), Integer.parseInt(w[3])), location(w, 4));
    }

    private static Location location(String[] w, int i) {
        return new Location(new World(w[i]), Double.parseDouble(w[i + 1]), Double.parseDouble(w[i + 2]), Double.parseDouble(w[i + 3]));
    }
}
