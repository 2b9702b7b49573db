/*
 * Runs PartyHats on the console server, loaded from target/classes into a fresh server with a
 * temporary plugins folder. Players join with chosen permission nodes, and the tests match the
 * item, helmet and message lines the stubs print. They cover hats for all online players, a
 * private variant, a cooldown read from config.yml that lapses as the scheduler ticks, and the
 * plugin's custom config and checkPlayer helpers.
 */
package me.dralarex.PartyHats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.regex.Pattern;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PartyHatsTest {
	/**
	 * A player still on cooldown gets the plugin's refusal and then the usage, which the server
	 * sends because onCommand returned false.
	 */
	static final String REFUSED = "[to alice] This command hasn't cooled down yet. Try again in a bit.\n[to alice] /partyhats\n";
	@TempDir
	File dir;
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;
	PartyHats plugin;

	@BeforeEach
	void start() throws Exception {
		server = new Server(dir, new PrintStream(out, true));
		plugin = (PartyHats) server.load(new File("target/classes"));
	}

	/**
	 * The buffer is cleared first, so the result holds only what this one line printed.
	 */
	String run(String line) throws Exception {
		out.reset();
		server.run(line);
		return out.toString();
	}

	/** A firework and a helmet of one colour, named after it, and the message that tells of it. */
	static boolean gotHat(String said, String name) {
		// The backreference ties the helmet's colour and the message to the colour captured from
		// the firework effect. (?i) also makes that backreference ignore case, so a colour written
		// in mixed case still matches the enum's upper-case name.
		return Pattern.compile("(?i)\\[item " + name + "\\] FIREWORK name null, lore null, effects \\[FireworkEffect\\[trail=true, flicker=true, color=(\\w+)\\]\\]\n"
				+ "\\[helmet " + name + "\\] LEATHER_HELMET name A \\1 Party Hat!, lore \\[For your partying pleasure!\\], colour \\1\n"
				+ "\\[to " + name + "\\] \u00a7bParty! Enjoy your \\1 Party Hat and firework!\n").matcher(said).find();
	}

	@Test
	void partyHatsGivesEveryOnlinePlayerAHatAndAFirework() throws Exception {
		server.run("join alice party.throw");
		server.run("join bob");
		String said = run("alice /partyhats");
		assertTrue(gotHat(said, "alice") && gotHat(said, "bob"), said);
		assertTrue(said.endsWith("[to alice] You've given 2 players a party hat.\n"), said);
		// Without party.throw, bob gets only the usage.
		assertEquals("[to bob] /partyhats\n", run("bob /partyhats"));
	}

	@Test
	void privateHatsGoToThePlayersTheLoopAdmits() throws Exception {
		server.run("join carol party.private");
		server.run("join bob");
		String said = run("carol /privatehats");
		assertTrue(gotHat(said, "carol") && !said.contains("bob"), said);
		assertTrue(said.endsWith("[to carol] You've given 1 player a party hat.\n"), said);
		assertEquals("[to bob] /privatehats\n", run("bob /privatehats"));
		server.run("join dan party.*");
		said = run("dan /privatehats");
		// Of carol, bob and dan, two get a hat. bob holds no node and is left out, while dan holds
		// only party.* yet both runs the command and is counted.
		assertTrue(!said.contains("bob") && said.endsWith("[to dan] You've given 2 players a party hat.\n"), said);
	}

	@Test
	void cooldownFromConfigHoldsBackAllButAdmins() throws Exception {
		// Written before any command runs, so the plugin reads a cooldown of 1.
		Files.writeString(new File(dir, "PartyHats/config.yml").toPath(), "cooldown: 1");
		server.run("join alice party.throw");
		server.run("join dan party.admin");
		run("alice /partyhats");
		assertEquals(REFUSED, run("alice /partyhats"));
		run("dan /partyhats");
		// dan holds party.admin and is not held back. He gives 2 hats, one to alice and one to
		// himself.
		assertTrue(run("dan /partyhats").contains("You've given 2 players"));
		server.tick(19);
		// After 19 ticks alice is still refused, and after one more she is not, so a cooldown of 1
		// spans 20 scheduler ticks.
		assertEquals(REFUSED, run("alice /partyhats"));
		server.tick(1);
		assertTrue(run("alice /partyhats").startsWith("[item alice] FIREWORK"));
		// This checks the same output as the line above: the helmet from alice's first run comes
		// back to her as an inventory item.
		assertTrue(out.toString().contains("[item alice] LEATHER_HELMET name A "), "the old hat goes back");
	}

	@Test
	void customConfigFallsBackToTheJarAndCheckPlayerFindsOnlinePlayers() throws Exception {
		File file = new File(dir, "PartyHats/config.yml");
		Files.writeString(file.toPath(), "other: 1");
		// The file lacks cooldown, so 5 comes from the jar's config.yml, while other comes from
		// the file.
		assertEquals(5, plugin.getCustomConfig().getInt("cooldown"));
		assertEquals(1, plugin.getCustomConfig().getInt("other"));
		Files.writeString(file.toPath(), "other: 2");
		plugin.reloadCustomConfig();
		assertEquals(2, plugin.getCustomConfig().getInt("other"));
		file.delete();
		// With the file deleted, saving writes the loaded values back, so other: 2 appears on disk
		// again.
		plugin.saveCustomConfig();
		assertEquals(2, YamlConfiguration.loadConfiguration(file).getInt("other"));
		server.run("join alice");
		// The match ignores case and finds only joined players.
		assertTrue(plugin.checkPlayer("ALICE"));
		assertFalse(plugin.checkPlayer("bob"));
	}
}
