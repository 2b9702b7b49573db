// Stand-in for the Bukkit API (see README).
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;

public class PlayerInventory {
	private final String owner;
	private final List<ItemStack> items = new ArrayList<>();
	private ItemStack helmet;

	public PlayerInventory(String owner) {
		this.owner = owner;
	}

	/**
	 * Never fills up; Bukkit's addItem returns what did not fit.
	 */
	public void addItem(ItemStack item) {
		items.add(item);
		Bukkit.getServer().print("[item " + owner + "] " + item);
	}

	public ItemStack getHelmet() {
		return helmet;
	}

	public void setHelmet(ItemStack helmet) {
		this.helmet = helmet;
		Bukkit.getServer().print("[helmet " + owner + "] " + helmet);
	}
}
