// Stand-in for Bukkit's ConsoleCommandSender (not the real API): the server's console.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
