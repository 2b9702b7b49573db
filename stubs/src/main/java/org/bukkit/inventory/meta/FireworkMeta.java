// Stand-in for the Bukkit API (see README).
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.FireworkEffect;

public class FireworkMeta extends ItemMeta {
	private final List<FireworkEffect> effects = new ArrayList<>();

	/**
	 * Accepts null; Bukkit rejects a null effect.
	 */
	public void addEffect(FireworkEffect effect) {
		effects.add(effect);
	}

	@Override
	public String toString() {
		return super.toString() + ", effects " + effects;
	}
}
