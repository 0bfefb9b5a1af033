/*
 * Plugin entry point that starts the five logging modules and, when the plugin is disabled, shuts
 * down each module's log back end. Each module registers itself as an event listener in its
 * constructor, so building a module is enough to start it.
 */
package net.valratix.dev.zlogger;

import java.util.HashSet;
import java.util.logging.Level;

import net.valratix.dev.zlogger.loggers.zChatLogger;
import net.valratix.dev.zlogger.loggers.zCommandLogger;
import net.valratix.dev.zlogger.loggers.zEntityLogger;
import net.valratix.dev.zlogger.loggers.zItemLogger;
import net.valratix.dev.zlogger.loggers.zPlayerLogger;
import net.valratix.dev.zlogger.utils.MacPlugin;

public class zLogger extends MacPlugin {
    HashSet<zLoggingModule>modules = null;
    @Override
    public void macStart() {
        // Must be set before any module is built, because module constructors read
        // zLogger.instance for the config and for listener registration.
        instance = this;
        modules = new HashSet<zLoggingModule>();
        
        modules.add(new zChatLogger());
        modules.add(new zCommandLogger ());
        modules.add(new zEntityLogger());
        modules.add(new zItemLogger());
        modules.add(new zPlayerLogger());
	
        // HashSet iteration order is unspecified, so these messages need not follow the order in
        // which the modules were added.
        for (zLoggingModule m : modules)
        {
            this.getLogger().log(Level.INFO, "Activated logging module: {0}", m.name);
        }
	
    }
    @Override
    public void onDisable() {
        for (zLoggingModule m : modules)
        {
            m.logger.onTerminate();
            this.getLogger().log(Level.INFO, "Terminated logging module: {0}", m.name);
        }
    }
    
}
