// Stand-in for Bukkit's CommandSender (not the real API): who sends a command and gets the answers.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
