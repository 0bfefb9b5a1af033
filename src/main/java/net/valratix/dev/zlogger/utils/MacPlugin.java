/*
 * Base plugin class: on enable it writes the default config if absent, then hands startup to the
 * subclass's macStart.
 */
package net.valratix.dev.zlogger.utils;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class MacPlugin extends JavaPlugin {
    
    public boolean db = false;
    public MacDatabaseEngine database = null;
    
    public static MacPlugin instance;
    
    public void onEnable(){
        this.saveDefaultConfig();        
        macStart();        
    }
    
    public abstract void macStart();
    
}
