package me.dralarex.PartyHats;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Registered in onEnable to receive player join events.
 */
public class PartyHatsListener implements Listener 
{
	@SuppressWarnings("unused")
	private PartyHats plugin;

	/**
	 * Keeps the plugin that registered this listener.
	 */
	public PartyHatsListener(PartyHats instance) {
    	// Set the reference here, so it can be used in the entire class
		plugin = instance;
	} 
	@SuppressWarnings("unused")
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) 
	{
		Player player = event.getPlayer();
	}

  }
