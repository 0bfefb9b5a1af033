/*
 * Owns one text file named <log>.log under the logs folder of the plugin data directory, and
 * creates the folder and file on construction if they are missing. Each writeToLog call opens the
 * file in append mode, writes one line and closes it again.
 */
package net.valratix.dev.zlogger.logMethods;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.valratix.dev.zlogger.zLogger;

public class zFlatfile {
    private File  logfile = null;
    public zFlatfile(String name)
    {
        File directory = new File(zLogger.instance.getDataFolder().getAbsolutePath()+"/logs");
        
        if (!directory.exists())
            directory.mkdirs();
        
        // A failure to create the file is only logged; later writes still try to open it.
        logfile = new File(directory.getAbsolutePath()+"/"+name+".log");
        if(!logfile.isFile())
        {
            try {
                logfile.createNewFile();
            } catch (IOException ex) {
                Logger.getLogger(zFlatfile.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
    public void writeToLog(String line)
    {
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(new BufferedWriter( new FileWriter(logfile, true)));
            writer.println(line);
        } catch (IOException ex) {
            Logger.getLogger(zFlatfile.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            // Closing flushes the BufferedWriter, so the line reaches the file before the method
            // returns.
            if (writer != null)
                writer.close();
        }
    }
}
