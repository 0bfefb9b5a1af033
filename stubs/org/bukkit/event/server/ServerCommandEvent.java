// Stand-in for Bukkit's ServerCommandEvent (not the real API): a command typed at the server's console.
package org.bukkit.event.server;

public class ServerCommandEvent {
    private final String command;

    public ServerCommandEvent(String command) {
        this.command = command;
    }

    public String getCommand() {
        return command;
    }
}
