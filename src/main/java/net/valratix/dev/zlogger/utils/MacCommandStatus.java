/*
 * Console command outcomes; each one selects the reply sent back.
 */
package net.valratix.dev.zlogger.utils;

public enum MacCommandStatus {

    FAILED,
    UNSUPPORTED,
    SUCESSFUL

}
