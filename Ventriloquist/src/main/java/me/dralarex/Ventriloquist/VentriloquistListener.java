/*
 * Join listener registered by the plugin on enable; it keeps the plugin instance and reads the
 * joining player on each join event.
 */
package me.dralarex.Ventriloquist;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class VentriloquistListener implements Listener {
    private Ventriloquist plugin;
    public VentriloquistListener(Ventriloquist instance){
        plugin = instance;
    }
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		event.getPlayer();
	}
	
}
