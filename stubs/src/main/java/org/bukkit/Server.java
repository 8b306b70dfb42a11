// Stand-in for the Minecraft server, with a console.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
	public Map<String, Command> commands = new HashMap<>();
	Map<String, Player> players = new HashMap<>();
	ConsoleCommandSender console = new ConsoleCommandSender();
	BukkitScheduler scheduler = new BukkitScheduler();

	public Server() throws Exception {
		Bukkit.server = this;
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		for (String name : ((Map<String, ?>) description.get("commands")).keySet()) {
			commands.put(name, new Command(name, (CommandExecutor) plugin));
		}
		plugin.onEnable();
	}

	/**
	 * Only the full name in any case matches, unlike Bukkit, which also accepts a unique name
	 * prefix.
	 */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	Player player(String name) {
		return players.computeIfAbsent(name.toLowerCase(), key -> new Player(name));
	}

	public void run(String line) {
		String[] words = line.trim().split(" +");
		switch (words[0]) {
		case "op":
			player(words[1]).op = true;
			break;
		case "perm":
			player(words[1]).permissions.add(words[2]);
			break;
		case "hurt":
			Player player = player(words[1]);
			player.effects.add(new PotionEffect("POISON"));
			player.setHealth(1);
			player.setFoodLevel(0);
			player.setFireTicks(100);
			break;
		case "wait":
			for (int i = Integer.parseInt(words[1]); i > 0; i--) {
				scheduler.tick();
			}
			break;
		default:
			CommandSender sender = words[0].equals("console") ? console : player(words[0]);
			Command command = commands.get(words[1].substring(1));
			if (!command.executor.onCommand(sender, command, command.getName(), Arrays.copyOfRange(words, 2, words.length))) {
				// On false Bukkit sends the command's usage text from plugin.yml, and this stub
				// sends only a slash and the name.
				sender.sendMessage("/" + command.getName());
			}
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		new BufferedReader(new InputStreamReader(System.in)).lines().forEach(server::run);
	}
}
