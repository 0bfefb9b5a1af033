// Stand-in for Bukkit's Cancellable (not the real API): an event that a plug-in or the server can cancel.
package org.bukkit.event;

public interface Cancellable {
    boolean isCancelled();

    void setCancelled(boolean cancel);
}
