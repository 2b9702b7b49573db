// Stand-in for the Bukkit API (see README).
package org.bukkit;

public record FireworkEffect(boolean trail, boolean flicker, Color color) {
	public static Builder builder() {
		return new Builder();
	}

	public static class Builder {
		private boolean trail, flicker;
		private Color color;

		public Builder trail(boolean trail) {
			this.trail = trail;
			return this;
		}

		public Builder flicker(boolean flicker) {
			this.flicker = flicker;
			return this;
		}

		public Builder withColor(Color color) {
			this.color = color;
			return this;
		}

		/**
		 * No colour gives a null colour here; Bukkit's build throws.
		 */
		public FireworkEffect build() {
			return new FireworkEffect(trail, flicker, color);
		}
	}
}
