/*
 * Marks whether a logged item entry was a drop or a pickup.
 */
package net.valratix.dev.zlogger.loggers;

public enum zItemDropChange {
    zItemPickedUp,
    zItemDropped,
}
