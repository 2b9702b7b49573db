/*
 * Bukkit plugin that, once enabled, registers its join listener and handles three player-only
 * commands chosen by label. The vent command makes a target player chat either a given message or
 * a stock line. The sync command copies the sender's yaw and pitch onto one player or onto all
 * players by teleporting them in place. The encase command surrounds a target with glass. Each
 * command needs its own permission, and targets are checked as online by name through checkPlayer
 * before the server lookup is repeated for the actual Player.
 */
package me.dralarex.Ventriloquist;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Ventriloquist extends JavaPlugin{
	   public void onDisable(){
		   System.out.println("[Ventriloquist] disabled.");
	   }

	   
	   public void onEnable(){
			System.out.println("[Ventriloquist] enabled!");
			PluginManager pm = this.getServer().getPluginManager();
			pm.registerEvents(new VentriloquistListener(this), this);
	   } 
	   
	   public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) 
	   {
		   // Console and other non-player senders get false at once, since every branch below
		   // needs a Player for its name, location or messages.
		   if (!(sender instanceof Player)) {
			   return false;
		   }
		   Player player = (Player) sender;
		   String pName = player.getName();
		   if (commandLabel.equalsIgnoreCase("vent")) {
				if (player.hasPermission("vent.do")) {
					if (args.length < 1) {
						player.sendMessage("Use command as '/vent [player] <message>'");
					}
				    else if (args.length==1){
				    	if (checkPlayer(args[0])) {
				    		Player target = Bukkit.getServer().getPlayer(args[0]); 
				    		// With no message given, a coin flip picks one of two stock lines,
				    		// each naming the sender.
				    		double rand = Math.random();
				    		if (rand < .5) {
				    			target.chat(ChatColor.GREEN + pName + ChatColor.RED + " is my divine ruler!");
				    		}
				    		else {
				    			target.chat(ChatColor.RED + "Help! " + ChatColor.GREEN + pName + ChatColor.RED + " has their hand up my arse!");
				    		}  
				    		return true;
				    	}
				    	else{
				    		player.sendMessage("Said player is not online. Proper command usage: /vent [player] <message>");
				    	}
				   }
				   else if (args.length >= 2){	      
				    	if (checkPlayer(args[0])) {
				    		// Only the first message word is checked for a leading slash, so text
				    		// that would run as a command through chat is refused.
				    		if (noCmd(args[1])) {
				    			Player target = Bukkit.getServer().getPlayer(args[0]);  
				    			String message = "";
				    			// Words from index 1 on are joined with a trailing space after
				    			// each, so args ["Alex","hi","all"] give "hi all ".
				    			for (int i = 1; i<args.length; i++) {
				    				message += (args[i] + " ");
				    			}
				    			target.chat(message);
				    			return true;
				    		}
				    		else {
				    			player.sendMessage("You can't use commands with Ventriloquist for safety purposes. Use /sudo instead.");
				    		}
				    	}
				    	else{
				    		player.sendMessage("Said player is not online. Proper command usage: /vent [player] <message>");
				    	}
				    }
				    else{
				   	   player. sendMessage("Plugin error");
				    }
				}
		   }
		   else if(commandLabel.equalsIgnoreCase("sync")) {
			   if (player.hasPermission("vent.sync")) {
				   if (args.length == 1) {
					   if (checkPlayer(args[0])) {
						   Player target = Bukkit.getServer().getPlayer(args[0]); 
						   Location userloc = player.getLocation();
						   Location targetloc = target.getLocation();
						   // Only the view angles are copied; the target keeps its own coordinates
						   // and world, so the teleport just turns its head.
						   targetloc.setYaw(userloc.getYaw()); 
						   targetloc.setPitch(userloc.getPitch());
						   target.teleport(targetloc);
						   player.sendMessage(args[0] + "'s view has been synced.");
						   return true;
					   }
					   else {
						   player.sendMessage("Said player is not online.");
					   }
				   }
				   else {
					   // Any other argument count syncs every online player without the nosync permission
					   Player[] allPlayers = Bukkit.getOnlinePlayers();
					   for (Player p: allPlayers) {
						   // Players holding vent.nosync are skipped; the sender is not excluded
						   // and, without that permission, is teleported to its own place.
						   if (!p.hasPermission("vent.nosync")) {
						   Location userloc = player.getLocation();
						   Location targetloc = p.getLocation();
						   targetloc.setYaw(userloc.getYaw()); 
						   targetloc.setPitch(userloc.getPitch());
						   p.teleport(targetloc);
						   }
					   }
					   player.sendMessage("All players' views have been synced.");
					   return true;
				   }
			   }
	   }
			   
		   
		   else if (commandLabel.equalsIgnoreCase("encase")) {
			   if (player.hasPermission("vent.encase")) {
				   if (args.length==1) {
					   if (checkPlayer(args[0])) {
						    Player target = Bukkit.getServer().getPlayer(args[0]); 
							Location loc = target.getLocation();  
							World world = target.getWorld();
							 // The block at the target's feet is the anchor: glass goes two above
							 // it, over the head, and one below it, under the feet.
							 Block block = world.getBlockAt(loc);
							 Block placed;
							 placed = block.getRelative(BlockFace.UP, 2);
							 placed.setType(Material.GLASS);
							 placed = block.getRelative(BlockFace.DOWN, 1);
							 placed.setType(Material.GLASS);
							 for (int y = 0; y <= 1; y++) {
								 for (int d = 0; d < 4; d++) {
									 // A negative distance moves the opposite way, so NORTH with
									 // -1 reaches the south neighbour; across the four cases and
									 // two offsets, the same four side blocks at feet and head
									 // level become glass, ten blocks in all with top and bottom.
									 for (int o = -1; o <= 1; o+=2) {
										placed = block.getRelative(BlockFace.UP, y);
										 switch(d) {
											case 0: //north
												placed = placed.getRelative(BlockFace.NORTH, o);
												break;
											case 1: //south
												placed = placed.getRelative(BlockFace.SOUTH, o);
												break;
											case 2: //east
												placed = placed.getRelative(BlockFace.EAST, o);
												break;
											case 3: //west
												placed = placed.getRelative(BlockFace.WEST, o);
												break;
										 }
										 placed.setType(Material.GLASS);
									 }
								 }
							 }
							 return true;
						}
					   else {
						   player.sendMessage("Said player is not online.");
					   }
					}
					else {
						player.sendMessage("Improper usage.");
					}
				}
			}
			// Reached when the label matches no command, the sender lacks the permission, or a
			// usage or offline message was already sent.
			return false;
	   }	
	   /**
	    * True when the server finds an online player for the name; a null lookup means none.
	    */
	   public boolean checkPlayer(String name) {
		    Player check = Bukkit.getServer().getPlayer(name);
		    if (check != null){
		    	return true;
		    }
		    return false;
	   }
	   
	   /**
	    * Returns false only for text starting with "/"; an empty string passes.
	    */
	   public boolean noCmd(String text) {
		   if (text.startsWith("/")){
			   return false;
		   }
		   else {
			   return true;
		   }
		   
	   }
}
