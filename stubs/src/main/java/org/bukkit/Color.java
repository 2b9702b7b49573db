// Stand-in for the Bukkit API (see README).
package org.bukkit;

public enum Color {
	AQUA, FUCHSIA, ORANGE, RED, TEAL, PURPLE, SILVER, YELLOW
}
