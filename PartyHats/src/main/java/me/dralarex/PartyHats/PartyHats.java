package me.dralarex.PartyHats;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point that hands out coloured party hats and fireworks by command, with a
 * per-player cooldown.
 */
public class PartyHats extends JavaPlugin 
{
	private FileConfiguration customConfig = null; //Establish the variables we'll need
	private File customConfigFile = null;
	public final Logger logger = Logger.getLogger("Minecraft");
 
	/**
	 * Binds to config.yml in the data folder; keys the file lacks fall back to the config.yml
	 * packed in the jar.
	 */
	public void reloadCustomConfig()
	{ //This method reloads the config in order to add it, ensure defaults are set, etc. 
		if (customConfigFile == null) 
		{ //If there is no custom config specified
			//Set customconfigfile to the file config.yml
			customConfigFile = new File(getDataFolder(), "config.yml"); //customconfigfile is config.yml
        }
		                                                                        
		customConfig = YamlConfiguration.loadConfiguration(customConfigFile); //customconfig is loaded from config.yml in the data folder

		// Look for defaults in the jar
		InputStream defConfigStream = this.getResource("config.yml"); //Establish the internal config.yml resource in jar
		if (defConfigStream != null) 
		{ //If the config.yml is exists in the jar
			YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream); //loadconfig reads the default config.yml from the jar
		customConfig.setDefaults(defConfig); //Set the default config to be defconfig.
			try { defConfigStream.close(); } catch (IOException ex) {} //Close the jar resource; it has been read
		}
	}

	/**
	 * Loads the config lazily, so callers never get null back.
	 */
	public FileConfiguration getCustomConfig() 
	{ //Method to get the config
		if (customConfig == null)
		{ //if custom config is null
			this.reloadCustomConfig(); //reload the config
		}
		return customConfig; //return the new config
	}

	public void saveCustomConfig()
	{ //Method to save the config
		// The file is set here so save has a target; getCustomConfig loads the config first if
		// needed.
		if (customConfig == null || customConfigFile == null) 
		{ //If configs are not created
			customConfigFile = new File(getDataFolder(), "config.yml");
		}
		try 
		{
			getCustomConfig().save(customConfigFile);
		} 
		catch (IOException ex)
		{ //catch exceptions
			this.getLogger().log(Level.SEVERE, "Could not save config to " + customConfigFile, ex);
		}
	}
	@Override
	public void onDisable() {
		System.out.println("[PartyHats] disabled!");
	}
	@Override
	public void onEnable() {
		System.out.println("[PartyHats] enabled!");
		// Writes the jar's config.yml into the data folder, so getConfig can read "cooldown".
		saveDefaultConfig();

        PluginManager pm = getServer().getPluginManager();
 
        // Here we register the listener
        pm.registerEvents(new PartyHatsListener(this), this);
        
 
		}
	
	/**
	 * Players still on cooldown; anyone in this list gets refused until the scheduled removal
	 * runs.
	 */
	ArrayList<Player> cool = new ArrayList<Player>();
 
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
		// colors and colorNames must stay the same length and order, since one colorIndex picks both
		// the colour and its name.
		Color[] colors = {Color.AQUA, Color.FUCHSIA, Color.ORANGE, Color.RED, Color.TEAL, Color.PURPLE, Color.SILVER, Color.YELLOW};
		final String[] colorNames = {"Aqua", "Fuchsia", "Orange", "Red", "Teal", "Purple", "Silver", "Yellow"};
		if(!(sender instanceof Player)){return false;}
		Player player = (Player) sender;
		// True once hats are handed out, so the usage text only follows a command that did nothing.
		boolean given = false;
		if(!cool.contains(player))
		{
			// Holders of party.* or party.admin are never added, so they have no cooldown.
			if(!player.hasPermission("party.*") && !player.hasPermission("party.admin")){
			cool.add(player);
			}
		if(commandLabel.equalsIgnoreCase("partyhats")) 
		{
			if(player.hasPermission("party.throw") || player.hasPermission("party.private") || player.hasPermission("party.*") || player.hasPermission("party.admin"))
			{
			// give a partyhat to each player. 

			// Party Hats Normal command
			int count = 0;
		    for(Player play : Bukkit.getOnlinePlayers())
		    {
		    	// Math.random() is in [0,1), so with 8 colours colorIndex is 0 to 7.
		    	int colorIndex = (int)(Math.random() * colorNames.length);
		    	PlayerInventory inv = play.getInventory();
		    	ItemStack hat = new ItemStack(Material.LEATHER_HELMET);
		    	LeatherArmorMeta meta = (LeatherArmorMeta) hat.getItemMeta();
		    	meta.setDisplayName("A " + colorNames[colorIndex] + " Party Hat!");
		    	meta.setColor(colors[colorIndex]);
		        ArrayList<String> description = new ArrayList<String>();
		        description.add("For your partying pleasure!");
		        meta.setLore(description);
		        hat.setItemMeta(meta);
		        ItemStack fwork = new ItemStack(Material.FIREWORK);
		        FireworkMeta fmeta = (FireworkMeta) fwork.getItemMeta();
		        fmeta.addEffect(FireworkEffect.builder().trail(true).flicker(true).withColor(colors[colorIndex]).build());
		        fwork.setItemMeta(fmeta);
		        inv.addItem(fwork);
		        // Read the old helmet before replacing it so it goes back into the inventory.
		        ItemStack oldhelm = inv.getHelmet();
		        if(oldhelm != null){inv.addItem(oldhelm);}
		    	inv.setHelmet(hat);
		    	play.sendMessage(ChatColor.AQUA + "Party! Enjoy your " + colorNames[colorIndex] + " Party Hat and firework!");
		    	count ++;
		    }
		    // A count of exactly 1 uses the singular "player".
		    if(count != 1){player.sendMessage("You've given " + count + " players a party hat.");}
		    else{player.sendMessage("You've given " + count + " player a party hat.");}
		    given = true;
			}
		}
		
		else if(commandLabel.equalsIgnoreCase("privatehats"))
		{
			// Private hats need party.private or party.*; party.throw alone is not enough.
			if(player.hasPermission("party.private") || player.hasPermission("party.*"))
			{
			// give a private partyhat to each player. 

			// Party Hats Secret command**********************************************************************
			int count = 0;
		    for(Player play : Bukkit.getOnlinePlayers())
		    {
		    	if(play.hasPermission("party.secret") || play.hasPermission("party.private") || play.hasPermission("party.*") || play.hasPermission("party.admin"))
		    	{
			    	int colorIndex = (int)(Math.random() * colorNames.length);
			    	PlayerInventory inv = play.getInventory();
			    	ItemStack hat = new ItemStack(Material.LEATHER_HELMET);
			    	LeatherArmorMeta meta = (LeatherArmorMeta) hat.getItemMeta();
			    	meta.setDisplayName("A " + colorNames[colorIndex] + " Party Hat!");
			    	meta.setColor(colors[colorIndex]);
			        ArrayList<String> description = new ArrayList<String>();
			        description.add("For your partying pleasure!");
			        meta.setLore(description);
			        hat.setItemMeta(meta);
			        ItemStack fwork = new ItemStack(Material.FIREWORK);
			        FireworkMeta fmeta = (FireworkMeta) fwork.getItemMeta();
			        fmeta.addEffect(FireworkEffect.builder().trail(true).flicker(true).withColor(colors[colorIndex]).build());
			        fwork.setItemMeta(fmeta);
			        inv.addItem(fwork);
			        ItemStack oldhelm = inv.getHelmet();
			        if(oldhelm != null){inv.addItem(oldhelm);}
			    	inv.setHelmet(hat);
			    	play.sendMessage(ChatColor.AQUA + "Party! Enjoy your " + colorNames[colorIndex] + " Party Hat and firework!");
			    	count ++;
		    	}
		    } //end big massive for loop
		    if(count != 1){player.sendMessage("You've given " + count + " players a party hat.");}
		    else{player.sendMessage("You've given " + count + " player a party hat.");}
		    given = true;
		}
		}
		// Same permission test as the cooldown entry, so a removal is only scheduled for players
		// who were added.
		if(!player.hasPermission("party.admin") && !player.hasPermission("party.*"))
		{
		// Delay is in ticks at 20 per second, so a cooldown of 5 gives 100 ticks.
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			   public void run() {
				   cool.remove(player); //Gets Rid of cooldown
			   }
			}, getConfig().getInt("cooldown") * 20);
		}
		}
		else
		{
			player.sendMessage("This command hasn't cooled down yet. Try again in a bit.");
		}
		return given;
 
	}
	
	/**
	 * True only when the server finds an online player for the given name.
	 */
	public boolean checkPlayer(String name){
		Player check = Bukkit.getServer().getPlayer(name);
		if(check == null){
			return false;
		}
		return true;
	}
	
	
	
}
