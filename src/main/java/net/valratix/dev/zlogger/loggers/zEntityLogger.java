package net.valratix.dev.zlogger.loggers;

import net.valratix.dev.zlogger.zLoggingModule;

public class zEntityLogger extends zLoggingModule {

    public zEntityLogger() {
        super("entity");
    }
    
    
}
