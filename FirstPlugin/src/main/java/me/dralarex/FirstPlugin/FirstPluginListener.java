/*
 * A Bukkit event listener that keeps the plugin instance passed to its constructor.
 */
package me.dralarex.FirstPlugin;

import org.bukkit.event.Listener;

public class FirstPluginListener implements Listener {
	private FirstPlugin plugin;

	public FirstPluginListener(FirstPlugin instance) {
		plugin = instance;
	}
}
