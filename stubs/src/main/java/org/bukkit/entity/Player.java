// Stand-in for the Bukkit API (see README).
package org.bukkit.entity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	private final String name;
	private final Collection<String> permissions;
	private final PlayerInventory inventory;
	private Location location;

	public Player(String name, Collection<String> permissions, Location location) {
		this.name = name;
		this.permissions = permissions;
		this.location = location;
		inventory = new PlayerInventory(name);
	}

	public String getName() {
		return name;
	}

	/**
	 * Plain membership: a node such as party.* is a node like any other.
	 */
	public boolean hasPermission(String node) {
		return permissions.contains(node);
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print("[to " + name + "] " + message);
	}

	/**
	 * Text that starts with "/" runs as this player's command, other text is chat.
	 */
	public void chat(String text) {
		Bukkit.getServer().chat(this, text);
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public void teleport(Location location) {
		this.location = location.clone();
		Bukkit.getServer().print("[teleport " + name + "] " + location);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/**
	 * Console players play on this machine.
	 */
	public InetSocketAddress getAddress() {
		return new InetSocketAddress(InetAddress.getLoopbackAddress(), 0);
	}
}
