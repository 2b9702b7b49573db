// Stand-in for the Bukkit API (see README).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private Server server;
	private ClassLoader loader;
	private File dataFolder;
	private Map<String, Map<String, String>> commands;
	private FileConfiguration config;

	/**
	 * Reads plugin.yml from the jar (or class folder) and creates its main class in a class loader of its own.
	 */
	@SuppressWarnings("unchecked")
	public static JavaPlugin load(Server server, File jar, File pluginsFolder) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, JavaPlugin.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.server = server;
		plugin.loader = loader;
		plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
		plugin.commands = (Map<String, Map<String, String>>) description.get("commands");
		return plugin;
	}

	/**
	 * The command that plugin.yml declares under this name, or null.
	 */
	public Command getCommand(String name) {
		Map<String, String> command = commands == null ? null : commands.get(name);
		return command == null ? null : new Command(command.get("usage"));
	}

	public Server getServer() {
		return server;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public InputStream getResource(String name) {
		return loader.getResourceAsStream(name);
	}

	public Logger getLogger() {
		return Logger.getLogger(dataFolder.getName());
	}

	/**
	 * config.yml in the data folder; keys it lacks come from the jar's config.yml.
	 */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
			InputStream defaults = getResource("config.yml");
			if (defaults != null) {
				config.setDefaults(YamlConfiguration.loadConfiguration(defaults));
			}
		}
		return config;
	}

	/**
	 * Copies the jar's config.yml into the data folder, unless one is there.
	 */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (!file.exists()) {
			dataFolder.mkdirs();
			try (InputStream in = getResource("config.yml")) {
				Files.copy(in, file.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
