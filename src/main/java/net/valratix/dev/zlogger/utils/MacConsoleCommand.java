package net.valratix.dev.zlogger.utils;

import java.util.logging.Level;
import java.util.logging.Logger;

import net.valratix.dev.zlogger.zLogger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;

public abstract class MacConsoleCommand implements CommandExecutor {
    
    /**
     * When true, the command is refused while zLogger.instance.db is false; set it false for
     * commands that work without a database.
     */
    public boolean requiresDB = true;

    /**
     * When a command is executed it will do the checks and send required
     * messages and then return the value. Only the console may run it, and
     * a database connection is needed when requiresDB is set.
     *
     * @param cs Command Sender Object
     * @param cmnd The bukkit Command Object
     * @param label The label used in the command just executed
     * @param args The arguments passed to the command
     * @return false only when the returned status is not recognised
     */
    public boolean onCommand(CommandSender cs, Command cmnd, String label, String[] args){
        if(!(cs instanceof ConsoleCommandSender)){
            cs.sendMessage(ChatColor.DARK_RED + "Only the console can perform this command!");            
            // Returning true keeps Bukkit from printing the command's usage text after the
            // refusal.
            return true;
        }        
        // Exceptions from the subclass are caught here, shown to the console, logged with their
        // stack trace, and still return true.
        try{
            if (!zLogger.instance.db && requiresDB){
                cs.sendMessage("No database connection, command cannot function.");
                return true;
            }
            MacCommandStatus status = onCommand((ConsoleCommandSender)cs, cmnd, label, args);
            if (status == MacCommandStatus.SUCESSFUL){
                return true;
            }
            if (status == MacCommandStatus.UNSUPPORTED){
                cs.sendMessage("This command has not been implemented by this plugin yet.");
                return true;
            }
            if (status == MacCommandStatus.FAILED){
                cs.sendMessage("An Error has occured. The command was marked as Failed.");
                zLogger.instance.getLogger().log(Level.INFO, "MacCommand {0} FAILED", label);
                return true;
            }
        }
        catch (Exception ex){
            zLogger.instance.getLogger().log(Level.INFO, "Mac Command FAILED and got an uncaught exception!");
            cs.sendMessage("UNCAUGHT EXCEPTION! MacCommand has utterly failed. - " + ex.getMessage());
            Logger.getLogger(MacConsoleCommand.class.getName()).log(Level.SEVERE, null, ex);
            return true;
        }
        // Reached only when the status is null; false makes Bukkit print the usage text.
        return false;
    }

    /**
     * Implemented by each command; cs is already known to be the console.
     */
    public abstract MacCommandStatus onCommand(ConsoleCommandSender cs, Command cmnd, String label, String[] args);    
}
