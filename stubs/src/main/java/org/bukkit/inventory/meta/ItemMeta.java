// Stand-in for the Bukkit API (see README).
package org.bukkit.inventory.meta;

import java.util.List;

/**
 * In Bukkit an interface, here a class.
 */
public class ItemMeta {
	private String displayName;
	private List<String> lore;

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setLore(List<String> lore) {
		this.lore = lore;
	}

	@Override
	public String toString() {
		return "name " + displayName + ", lore " + lore;
	}
}
