/*
 * Runs FirstPlugin on the console server. Before each test a fresh server gets a temporary plugins
 * folder and loads the compiled classes from target/classes. alice joins holding first.first and
 * bob joins with no node, then each test runs lines and compares everything printed.
 */
package me.dralarex.FirstPlugin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FirstPluginTest {
	@TempDir
	File dir;
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;

	@BeforeEach
	void start() throws Exception {
		server = new Server(dir, new PrintStream(out, true));
		server.load(new File("target/classes"));
		server.run("join alice first.first");
		server.run("join bob");
		// Drops the join lines so each assertion sees only what the commands printed.
		out.reset();
	}

	@Test
	void firstMakesTheNamedPlayerSayTheWords() throws Exception {
		server.run("alice /first bob hi there");
		// The trailing space before the newline is part of the expected chat text.
		assertEquals("<bob> hi there \n", out.toString());
	}

	@Test
	void shortArgumentsMissingPermissionAndAbsentPlayerMakeNobodyChat() throws Exception {
		server.run("alice /first bob");
		server.run("bob /first alice hi");
		server.run("alice /first nobody hi");
		server.run("alice /first bob /first alice hi");
		// The first run prints a hint and then the usage. Each later run prints only the usage,
		// which the server sends when onCommand returns false. No chat line and no message to bob
		// appear, even when the words start with a slash.
		assertEquals("[to alice] Use command as '/first [player] [text]'\n[to alice] /first [player] [text]\n"
				+ "[to bob] /first [player] [text]\n[to alice] /first [player] [text]\n[to alice] /first [player] [text]\n", out.toString());
	}
}
