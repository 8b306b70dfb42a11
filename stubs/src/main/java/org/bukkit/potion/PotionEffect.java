// Stand-in for Bukkit's PotionEffect.
package org.bukkit.potion;

public class PotionEffect {
	String type;

	public PotionEffect(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}
}
