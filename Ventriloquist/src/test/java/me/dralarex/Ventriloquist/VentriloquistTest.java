/*
 * Runs Ventriloquist on the console server. Before each test, alice joins with the vent, sync and
 * encase nodes, bob with none and carl with vent.nosync. Each helper run clears the output, so it
 * returns only that line's effects. The tests cover speaking as another player, copying alice's
 * view, walling a player in glass and the refusals.
 */
package me.dralarex.Ventriloquist;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VentriloquistTest {
	@TempDir
	File dir;
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;
	Ventriloquist plugin;

	@BeforeEach
	void start() throws Exception {
		server = new Server(dir, new PrintStream(out, true));
		plugin = (Ventriloquist) server.load(new File("target/classes"));
		server.run("join alice vent.do vent.sync vent.encase");
		server.run("join bob");
		server.run("join carl vent.nosync");
	}

	String run(String line) throws Exception {
		out.reset();
		server.run(line);
		return out.toString();
	}

	@Test
	void ventMakesTheTargetSayTheWordsOrALineNamingTheSender() throws Exception {
		// The trailing space is part of the expected chat text.
		assertEquals("<bob> hello all \n", run("alice /vent bob hello all"));
		String said = run("alice /vent bob");
		// With no message, bob says one of two coloured lines naming alice, so either is accepted.
		assertTrue(said.equals("<bob> \u00a7aalice\u00a7c is my divine ruler!\n")
				|| said.equals("<bob> \u00a7cHelp! \u00a7aalice\u00a7c has their hand up my arse!\n"), said);
		assertTrue(plugin.checkPlayer("BOB") && !plugin.checkPlayer("dave"));
		// noCmd holds for empty text and fails for /op.
		assertTrue(plugin.noCmd("") && !plugin.noCmd("/op"));
	}

	@Test
	void syncTurnsOneTargetOrAllButNosyncHoldersInPlace() throws Exception {
		server.run("look alice 90 30");
		// Everyone joins at 0.5 64 0.5, so only the yaw and pitch copied from alice show a change.
		assertEquals("[teleport bob] 0.5 64.0 0.5 yaw 90.0 pitch 30.0\n[to alice] bob's view has been synced.\n", run("alice /sync bob"));
		server.run("look alice 45 10");
		// With no target, alice and bob turn to her view but carl does not, since he holds
		// vent.nosync.
		assertEquals("[teleport alice] 0.5 64.0 0.5 yaw 45.0 pitch 10.0\n[teleport bob] 0.5 64.0 0.5 yaw 45.0 pitch 10.0\n"
				+ "[to alice] All players' views have been synced.\n", run("alice /sync"));
	}

	@Test
	void encaseSetsTenGlassCellsWithOpenCorners() throws Exception {
		// bob stands in block 0 64 0. The cells are the block above his head (66), the block under
		// his feet (63), and the four side blocks at 64 and 65. Diagonals stay open. A set is
		// compared because the order of placement does not matter.
		assertEquals(Set.of("[block] 0 66 0 GLASS", "[block] 0 63 0 GLASS", "[block] 0 64 1 GLASS", "[block] 0 64 -1 GLASS", "[block] 1 64 0 GLASS",
				"[block] -1 64 0 GLASS", "[block] 0 65 1 GLASS", "[block] 0 65 -1 GLASS", "[block] 1 65 0 GLASS", "[block] -1 65 0 GLASS"), new HashSet<>(Arrays.asList(run("alice /encase bob").split("\n"))));
	}

	@Test
	void refusals() throws Exception {
		assertEquals("[to alice] You can't use commands with Ventriloquist for safety purposes. Use /sudo instead.\n[to alice] /vent [player] <message>\n",
				run("alice /vent bob /op alice"));
		assertEquals("[to alice] Said player is not online. Proper command usage: /vent [player] <message>\n[to alice] /vent [player] <message>\n",
				run("alice /vent dave hi"));
		assertEquals("[to alice] Use command as '/vent [player] <message>'\n[to alice] /vent [player] <message>\n", run("alice /vent"));
		assertEquals("[to alice] Said player is not online.\n[to alice] /sync [player]\n", run("alice /sync dave"));
		assertEquals("[to alice] Said player is not online.\n[to alice] /encase [player]\n", run("alice /encase dave"));
		assertEquals("[to alice] Improper usage.\n[to alice] /encase [player]\n", run("alice /encase"));
		// Without the nodes, bob gets only the usage for each command.
		assertEquals("[to bob] /vent [player] <message>\n[to bob] /sync [player]\n[to bob] /encase [player]\n",
				run("bob /vent alice hi") + run("bob /sync") + run("bob /encase alice"));
	}
}
