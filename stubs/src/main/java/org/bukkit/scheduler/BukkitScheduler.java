// Stand-in for Bukkit's scheduler.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	Map<Integer, Runnable> tasks = new TreeMap<>();
	int lastId;
	long tick;

	/**
	 * The plugin is ignored, while Bukkit rejects a null or disabled plugin.
	 */
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable runnable, long delay, long period) {
		int id = ++lastId;
		long[] next = {tick + delay};
		tasks.put(id, () -> {
			if (next[0] <= tick) {
				next[0] += period;
				if (period == 0) {
					tasks.remove(id);
				}
				runnable.run();
			}
		});
		return id;
	}

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable runnable, long delay) {
		return scheduleSyncRepeatingTask(plugin, runnable, delay, 0);
	}

	public void cancelTask(int id) {
		tasks.remove(id);
	}

	public void tick() {
		tick++;
		for (Integer id : new ArrayList<>(tasks.keySet())) {
			tasks.getOrDefault(id, () -> {}).run();
		}
	}
}
