package me.dralarex.FirstPlugin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class FirstPlugin extends JavaPlugin{
	
	public void onDisable(){
		System.out.println("[FirstPlugin] disabled.");
	}
	
	public void onEnable(){
		System.out.println("[FirstPlugin] enabled!");
		
		PluginManager pm = getServer().getPluginManager();
		
		pm.registerEvents(new FirstPluginListener(this), this);
		
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
	// Only players may send this command; any other sender, such as the console, gets the usage text.
	if(!(sender instanceof Player)){return false;}
	Player player = (Player) sender;
	if(commandLabel.equalsIgnoreCase("first") && player.hasPermission("first.first")){
		if(args.length < 2){
			player.sendMessage("Use command as '/first [player] [text]'");
		} else if (args.length >= 2){
		Player play = Bukkit.getServer().getPlayer(args[0]);
		String message = "";
		// Joins args from index 1 on, each followed by a space, so ["Bob","hi","there"] gives "hi
		// there " with a trailing space.
		for(int f = 1; f< args.length; f++){
			message = message + args[f] + " ";
		}
		// the named player may not be online, and text that starts with "/" would run as their command
		if(play != null && !message.startsWith("/")){
			play.chat(message);
			return true;
		}
		} else {
		player.sendMessage("Plugin derp");
		player.sendMessage(ChatColor.GOLD + "What's up! /n Your IP is " + player.getAddress());
		player.chat("Potato");
		}
	}
	// Every other path returns false, so Bukkit also shows the command's usage text.
	return false;
	}
}
