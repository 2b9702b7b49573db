// Stand-in for the Bukkit API (see README).
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static Player[] getOnlinePlayers() {
		return server.players.toArray(new Player[0]);
	}
}
