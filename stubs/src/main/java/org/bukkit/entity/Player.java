// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;

public class Player extends CommandSender {
	public double health = 20;
	public int food = 20;
	public int fire;
	public List<PotionEffect> effects = new ArrayList<>();

	public Player(String name) {
		super(name);
	}

	void changed() {
		System.out.println(getName() + ": health " + health + ", food " + food + ", fire " + fire + ", effects " + effects.size());
	}

	/**
	 * Any value is kept, while Bukkit throws when health is negative or above the maximum.
	 */
	public void setHealth(double health) {
		this.health = health;
		changed();
	}

	public void setFoodLevel(int food) {
		this.food = food;
		changed();
	}

	public void setFireTicks(int fire) {
		this.fire = fire;
		changed();
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<>(effects);
	}

	public void removePotionEffect(String type) {
		effects.removeIf(effect -> effect.getType().equals(type));
		changed();
	}
}
