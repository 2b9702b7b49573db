// Stand-in for a Bukkit server (see README): a console server that loads the plugin jars named on its
// command line and reads what players do from standard input, printing each effect on the world.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server implements PluginManager, BukkitScheduler {
	final List<Player> players = new ArrayList<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private final World world = new World();
	private final File pluginsFolder;
	private final PrintStream out;
	private long ticks;

	public Server(File pluginsFolder, PrintStream out) {
		this.pluginsFolder = pluginsFolder;
		this.out = out;
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("run", "plugins"), System.out);
		for (String jar : args) {
			server.load(new File(jar));
		}
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			Scanner in = new Scanner(System.in);
			while (in.hasNextLine()) {
				lines.add(in.nextLine());
			}
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		// 20 ticks a second; a line is handled as soon as it comes.
		long next = System.currentTimeMillis();
		for (String line; !"stop".equals(line = lines.poll(next - System.currentTimeMillis(), TimeUnit.MILLISECONDS));) {
			if (line == null) {
				server.tick(1);
				next += 50;
			} else {
				try {
					server.run(line);
				} catch (Exception e) {
					server.print("[error] " + e);
				}
			}
		}
		for (JavaPlugin plugin : server.plugins) {
			plugin.onDisable();
		}
		System.exit(0);
	}

	/**
	 * Loads the plugin in a jar or class folder and enables it.
	 */
	public JavaPlugin load(File jar) throws Exception {
		JavaPlugin plugin = JavaPlugin.load(this, jar, pluginsFolder);
		plugins.add(plugin);
		plugin.onEnable();
		return plugin;
	}

	/**
	 * One console line: "join NAME [PERMISSION ...]", "look NAME YAW PITCH" or "NAME TEXT".
	 */
	public void run(String line) throws Exception {
		String[] words = line.split(" ");
		if (words[0].equals("join")) {
			Player player = new Player(words[1], Arrays.asList(words).subList(2, words.length), new Location(world, 0.5, 64, 0.5, 0, 0));
			players.add(player);
			print("[join] " + player.getName());
			PlayerJoinEvent event = new PlayerJoinEvent(player);
			for (Listener listener : listeners) {
				for (Method method : listener.getClass().getMethods()) {
					if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == PlayerJoinEvent.class) {
						method.invoke(listener, event);
					}
				}
			}
		} else if (words[0].equals("look")) {
			Player player = getPlayer(words[1]);
			Location location = player.getLocation();
			location.setYaw(Float.parseFloat(words[2]));
			location.setPitch(Float.parseFloat(words[3]));
			player.teleport(location);
		} else {
			getPlayer(words[0]).chat(line.substring(words[0].length() + 1));
		}
	}

	/**
	 * Advances the clock, running each task whose delay has passed.
	 */
	public void tick(int count) {
		for (; count > 0; count--) {
			ticks++;
			List<Runnable> due = new ArrayList<>();
			tasks.entrySet().removeIf(task -> task.getValue() <= ticks && due.add(task.getKey()));
			due.forEach(Runnable::run);
		}
	}

	public void print(String line) {
		out.println(line);
	}

	/**
	 * "/COMMAND ARGS..." goes to the plugin that declares COMMAND, and its usage is sent back when
	 * onCommand returns false; other text is chat.
	 */
	public void chat(Player player, String text) {
		if (!text.startsWith("/")) {
			print("<" + player.getName() + "> " + text);
			return;
		}
		String[] words = text.substring(1).split(" ");
		for (JavaPlugin plugin : plugins) {
			Command command = plugin.getCommand(words[0].toLowerCase());
			if (command != null) {
				if (!plugin.onCommand(player, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
					player.sendMessage(command.getUsage());
				}
				return;
			}
		}
		player.sendMessage("Unknown command: " + words[0]);
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public BukkitScheduler getScheduler() {
		return this;
	}

	public Player getPlayer(String name) {
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	@Override
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	@Override
	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.put(task, ticks + delay);
		return tasks.size();
	}
}
