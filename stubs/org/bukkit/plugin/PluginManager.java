// Stand-in for Bukkit's PluginManager (not the real API): hands each event to the @EventHandler methods of its type
// (a cancelled one only to those that don't ignore it).
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.event.Cancellable;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final List<Object[]> handlers = new ArrayList<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods())
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1)
                handlers.add(new Object[] { listener, method, plugin });
    }

    /**
     * Handlers run in the order they were registered and their EventHandler priority is never
     * read, whereas Bukkit calls them sorted by priority.
     */
    public void callEvent(Object event) {
        for (Object[] handler : handlers) {
            Method method = (Method) handler[1];
            boolean skip = event instanceof Cancellable && ((Cancellable) event).isCancelled()
                    && method.getAnnotation(EventHandler.class).ignoreCancelled();
            if (method.getParameterTypes()[0].isInstance(event) && !skip) {
                try {
                    method.invoke(handler[0], event);
                } catch (IllegalAccessException | InvocationTargetException ex) {
                    ((JavaPlugin) handler[2]).getLogger().log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName(), ex.getCause());
                }
            }
        }
    }
}
