/*
 * Connection states the player logger records: joined, left, or kicked.
 */
package net.valratix.dev.zlogger.loggers;

public enum zPlayerState {
    zPlayerOnline,
    zPlayerOffline,
    zPlayerKicked,
}
