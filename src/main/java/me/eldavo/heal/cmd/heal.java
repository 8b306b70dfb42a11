/*
 * Handles the heal command for players: with no argument it heals the sender, and with one name it
 * heals that online player. Healing clears fire and potion effects if those settings are on, then
 * sets health and food to the configured values; every value and message comes from the static
 * plugin instance m. Players without a bypass permission or op status get a per-player cooldown,
 * tracked by three collections that one repeating scheduler task per player shares.
 */
package me.eldavo.heal.cmd;

import static me.eldavo.heal.main.Main.m;
import static me.eldavo.heal.main.Main.pl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class heal implements CommandExecutor {
	/**
	 * Players now on cooldown; membership alone decides whether a self-heal is refused.
	 */
	List<Player> list = new ArrayList<Player>();
	/**
	 * Scheduler task id for each cooling-down player, kept so the task can cancel itself once the
	 * countdown ends.
	 */
	Map<Player, Integer> scheduler = new HashMap<Player, Integer>();
	/**
	 * Seconds left on each player's cooldown, counted down by that player's task and shown in the
	 * cooldown message.
	 */
	Map<Player, Integer> cooldown = new HashMap<Player, Integer>();
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player)sender;
			
			if(args.length == 0) {
				if(player.hasPermission("heal.heal") || player.hasPermission("heal.*") || player.isOp() == true) {
					// Op status, heal.cooldown.bypass or heal.* skips the cooldown entirely and
					// goes to the immediate heal in the else branch.
					if(!player.hasPermission("heal.cooldown.bypass") && !player.isOp() && !player.hasPermission("heal.*") ) {
						if(list.contains(player) == false) {
							// The countdown value must be stored before the task is scheduled,
							// because the task reads it on its first run.
							cooldown.put(player, m.cdi);
						
							if(m.firetf == true) {
								player.setFireTicks(0);
							}
						
							player.setHealth(m.leben);
							player.setFoodLevel(m.food);
							player.sendMessage(m.pr + m.hy);
						
							if(m.potiontf == true) {
								player.getActivePotionEffects().forEach(effect -> player.removePotionEffect(effect.getType()));
							}
						
							// Adding the player only after the heal means any later self-heal hits
							// the cooldown branch until the task removes them.
							list.add(player);
						
							// Counts the cooldown down once per second, then lets the player heal again
							scheduler.put(player, Bukkit.getScheduler().scheduleSyncRepeatingTask(pl, new Runnable() {
						
									@Override
									public void run() {
										
										// With a cooldown of 3, the runs 20 ticks apart step the
										// value 3→2→1→0, and the run after that ends the cooldown,
										// so it lasts about cdi seconds.
										if(cooldown.get(player) != 0) {
										
										cooldown.put(player, cooldown.get(player) - 1);
							
										}else {
											
											// Cancelling the task with its stored id and then
											// removing the player from the list is what lets the
											// player heal again.
											Bukkit.getScheduler().cancelTask(scheduler.get(player));
											list.remove(player);
											player.sendMessage(m.pr + m.hrslf);
										}
									}
							
								}, 0l, 20l));
						}else {
							// {TIME} becomes the whole seconds still left on the countdown.
							player.sendMessage(m.pr + m.cd.replace("{TIME}", cooldown.get(player) + ""));
						}
					}else {
						if(m.firetf == true) {
							player.setFireTicks(0);
						}
						
						if(m.potiontf == true) {
							player.getActivePotionEffects().forEach(effect -> player.removePotionEffect(effect.getType()));	
						}
						
						player.setHealth(m.leben);
						player.setFoodLevel(m.food);
						player.sendMessage(m.pr + m.hy);
					}
					
				}else {
					player.sendMessage(m.pr + m.np);
				}
				
			}
			
			// The argument-count checks are separate ifs, but their ranges never overlap, so at
			// most one branch runs.
			if(args.length == 1) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				
				if(target != null) {
				
					if(player.hasPermission("heal.other") || player.hasPermission("heal.*") || player.isOp() == true) {
						// The target is compared by identity, so naming yourself gets a refusal
						// message instead of a heal.
						if(target != player) {
							
							if(m.firetf == true) {
								target.setFireTicks(0);
							}
							
							if(m.potiontf == true) {
								target.getActivePotionEffects().forEach(effect -> target.removePotionEffect(effect.getType()));
							}
							
							target.setHealth(m.leben);
							target.setFoodLevel(m.food);
						
							target.sendMessage(m.pr + m.hb.replace("{HEALER}", player.getName()));
						
							player.sendMessage(m.pr + m.ho.replace("{PLAYER}", target.getName()));
						
						}else {
							player.sendMessage(m.pr + m.nhyrsl);
						}
					}else {
						player.sendMessage(m.pr + m.np);
					}
				}else {
					player.sendMessage(m.pr + m.no.replace("{PLAYER}", args[0]));
				}
				
			}
			
			if(args.length > 1) {
				player.sendMessage(m.pr + m.uh);
			}
			
		}else {
			// Any sender that isn't a player, such as the console, only gets the npy message.
			ConsoleCommandSender CS = Bukkit.getServer().getConsoleSender();
			CS.sendMessage(m.npy);
		}
		// Returning true on every path keeps Bukkit from printing the command's usage text.
		return true;
	}
}
