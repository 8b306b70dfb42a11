/*
 * Heals every online player when a player with heal.healall, heal.* or operator status runs the
 * command with no arguments. Fire and potion effects are cleared only when the matching switches
 * in m are on, and health and food are set to the configured values. Each player is told who
 * healed them, then the healer gets a confirmation. Arguments, a missing permission or a
 * non-player sender each get a single message instead.
 */
package me.eldavo.heal.cmd;

import static me.eldavo.heal.main.Main.m;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class healall implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player)sender;
			
			if(args.length == 0) {
				if(player.hasPermission("heal.healall") || player.hasPermission("heal.*") || player.isOp() == true) {
					for(Player all : Bukkit.getServer().getOnlinePlayers()) {
						if(m.firetf == true) {
							all.setFireTicks(0);
						}
						
						if(m.potiontf == true) {
							all.getActivePotionEffects().forEach(effect -> all.removePotionEffect(effect.getType()));
						}
						
						all.setHealth(m.leben);
						all.setFoodLevel(m.food);
						all.sendMessage(m.pr + m.hab.replace("{HEALER}", player.getName()));
					}
					player.sendMessage(m.pr + m.ha);
				}else {
					player.sendMessage(m.pr + m.np);
				}
			}else {
				player.sendMessage(m.pr + m.uha);
			}
		}else {
			sender.sendMessage(m.npy);
		}
		// Returning true on every path keeps Bukkit from also sending the command's usage text.
		return true;
	}
}
