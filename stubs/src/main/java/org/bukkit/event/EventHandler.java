// Bukkit API stand-in.
package org.bukkit.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention( RetentionPolicy.RUNTIME )
public @interface EventHandler
{
	/**
	 * No defaults here, while Bukkit defaults to NORMAL and false.
	 */
	EventPriority priority();
	boolean ignoreCancelled();
}
