/*
 * Plugin entry point that reads every message and setting from the config, turning '&' into the
 * '§' colour prefix, and exposes itself through static fields to the command executors. On enable
 * it saves the default config, registers the heal and healall executors, and then sets those
 * static references. It also answers a test command by sending a message after a delay.
 */
package me.eldavo.heal.main;

import me.eldavo.heal.cmd.heal;
import me.eldavo.heal.cmd.healall;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements CommandExecutor {

	/**
	 * Both fields are null until onEnable assigns them; the command executors read them through
	 * static imports.
	 */
	public static Main m;
	public static Plugin pl = null;
	
	/**
	 * Every message and setting field is read once while the plugin object is constructed, so
	 * later config edits don't reach these fields.
	 */
	public String pr = getConfig().getString("Messages.Prefix").replace('&', '§');
	
	public String cd = getConfig().getString("Messages.CoolDown").replace('&', '§');
	public String uha = getConfig().getString("Messages.UseHealAll").replace('&', '§');
	public String hab = getConfig().getString("Messages.HealAllBroadcast").replace('&', '§');
	public String ha = getConfig().getString("Messages.HealAll").replace('&', '§');
	public String np = getConfig().getString("Messages.NoPermission").replace('&', '§');
	public String uh = getConfig().getString("Messages.UseHeal").replace('&', '§');
	public String ho = getConfig().getString("Messages.HealOther").replace('&', '§');
	public String hb = getConfig().getString("Messages.HealedBy").replace('&', '§');
	public String hy = getConfig().getString("Messages.HealYourself").replace('&', '§');
	public String no = getConfig().getString("Messages.PlayerNotOnline").replace('&', '§');
	public String nhyrsl = getConfig().getString("Messages.DontHealYourName").replace('&', '§');
	public String npy = getConfig().getString("Messages.NoPlayer").replace('&', '§');
	public String hrslf = getConfig().getString("Messages.CanHeal").replace('&', '§');
	
	/**
	 * Used as the health value for every heal, alongside food for the food level and cdi for the
	 * cooldown length in seconds.
	 */
	public int leben = getConfig().getInt("Settings.Hearts");
	public int food = getConfig().getInt("Settings.FoodLevel");
	public int cdi = getConfig().getInt("Settings.CoolDown");
	
	public boolean firetf = getConfig().getBoolean("Settings.FireClear");
	public boolean potiontf = getConfig().getBoolean("Settings.PotionClear");
	
	ConsoleCommandSender CS = getServer().getConsoleSender();
	
	public void onEnable() {
		
		// The defaults are saved and the executors registered before m and pl are assigned, so
		// nothing here may use those statics.
		loadConfig();
		registerCommands();
		
		pl = this;
		m = this;
		
		CS.sendMessage("§7---------------");
		CS.sendMessage("§a Heal enabled");
		CS.sendMessage("§7---------------");
	}
	
	public void registerCommands() {
		// There is a single heal executor instance, so its cooldown collections are shared by
		// every player.
		getCommand("heal").setExecutor(new heal());
		getCommand("healall").setExecutor(new healall());
	}
	
	public void onDisable() {
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(command.getName().equalsIgnoreCase("test")) {
			
			// 200 ticks is about 10 seconds at the server's 20 ticks per second.
			Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
				
				@Override
				public void run() {
					
					sender.sendMessage("§8Diese nachricht würde später ausgeführt");
				}
			}, 200);
		}
		return true;
	}
	
	public void loadConfig() {
		
		// copyDefaults fills any keys missing from the loaded config with the bundled defaults,
		// and saveConfig writes the result to disk.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
}
