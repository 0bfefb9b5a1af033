// Stand-in for Bukkit's @EventHandler (not the real API): marks a listener's method that takes an event,
// and whether a cancelled event skips it.
package org.bukkit.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {
    /**
     * No default here; Bukkit's defaults to NORMAL.
     */
    EventPriority priority();

    boolean ignoreCancelled() default false;
}
