package net.valratix.dev.zlogger.loggers;

import net.valratix.dev.zlogger.zLoggingModule;

public class zItemLogger extends zLoggingModule {

    public zItemLogger() {
        super("item");
    }
    
    
}
