// Stand-in for the Bukkit API (see README).
package org.bukkit.block;

import org.bukkit.Bukkit;
import org.bukkit.Material;

public record Block(int x, int y, int z) {
	public Block getRelative(BlockFace face, int distance) {
		return new Block(x + face.x * distance, y + face.y * distance, z + face.z * distance);
	}

	/**
	 * Only prints; Bukkit changes the world's block.
	 */
	public void setType(Material type) {
		Bukkit.getServer().print("[block] " + x + " " + y + " " + z + " " + type);
	}
}
