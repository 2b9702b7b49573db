// Stand-in for the Bukkit API (see README).
package org.bukkit;

import org.bukkit.block.Block;

public class World {
	public Block getBlockAt(Location location) {
		return new Block((int) Math.floor(location.x), (int) Math.floor(location.y), (int) Math.floor(location.z));
	}
}
