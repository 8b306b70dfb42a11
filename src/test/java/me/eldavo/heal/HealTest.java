/*
 * Drives the plugin through the stub Server's text commands and checks the messages and player
 * state that follow, taking expected strings from the plugin's static m so they track the
 * configuration. Each test starts with start, which deletes the saved config and builds a fresh
 * Server, so the plugin begins from its packaged defaults.
 */
package me.eldavo.heal;

import static me.eldavo.heal.main.Main.m;
import static org.junit.Assert.assertEquals;

import java.nio.file.*;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Test;

public class HealTest {
	Path file = Paths.get("plugins/Heal/config.yml");
	Server server;

	/**
	 * The lines run in order on one server, so permissions and damage from earlier lines still
	 * hold for later commands.
	 */
	void start(String... lines) throws Exception {
		Files.deleteIfExists(file);
		server = new Server();
		for (String line : lines) {
			server.run(line);
		}
	}

	Player assertMessages(String name, String... messages) {
		Player player = server.getPlayer(name);
		assertEquals(java.util.Arrays.asList(messages), player.messages);
		return player;
	}

	/**
	 * Expects health 20.0, food 20, no fire ticks and no potion effects left.
	 */
	void assertHealed(String name, String... messages) {
		Player player = assertMessages(name, messages);
		assertEquals("20.0 20 0 0", player.health + " " + player.food + " " + player.fire + " " + player.effects.size());
	}

	@Test
	public void config() throws Exception {
		start();
		// start leaves a config file on disk; editing it and building a second Server checks that
		// the plugin reads that file rather than the bundled defaults.
		Files.write(file, new String(Files.readAllBytes(file)).replace("Hearts: 20", "Hearts: 7").getBytes());
		server = new Server();
		assertEquals(7, m.leben);
		assertEquals("§7[§aHeal§7] ", m.pr);
	}

	@Test
	public void healOther() throws Exception {
		// Names match in any case, so "alex" finds Alex, while Bob never appears on this server
		// and gets the not-online message.
		start("hurt Alex", "perm Sam heal.other", "Sam /heal alex", "Sam /heal sam", "Sam /heal Bob", "Sam /heal Alex x", "Alex /heal Sam");
		assertHealed("Alex", m.pr + m.hb.replace("{HEALER}", "Sam"), m.pr + m.np);
		assertMessages("Sam", m.pr + m.ho.replace("{PLAYER}", "Alex"), m.pr + m.nhyrsl, m.pr + m.no.replace("{PLAYER}", "Bob"), m.pr + m.uh);
	}

	@Test
	public void healAllAndConsole() throws Exception {
		start("hurt Sam", "hurt Alex", "Alex /healall", "Alex /healall x", "perm Sam heal.healall", "Sam /healall", "console /heal");
		String broadcast = m.pr + m.hab.replace("{HEALER}", "Sam");
		assertHealed("Alex", m.pr + m.np, m.pr + m.uha, broadcast);
		assertHealed("Sam", broadcast, m.pr + m.ha);
		assertEquals(m.npy, server.getConsoleSender().messages.get(3));
	}

	@Test
	public void testCommand() throws Exception {
		start("Sam /test", "console /test", "wait 199");
		assertMessages("Sam");
		server.run("wait 1");
		// The delayed message reaches Sam on tick 200, not 199, and the console's fourth message
		// must be that same text.
		assertEquals(assertMessages("Sam", "§8Diese nachricht würde später ausgeführt").messages, server.getConsoleSender().messages.subList(3, 4));
	}

	@Test
	public void healYourselfWithCooldown() throws Exception {
		start("hurt Sam", "hurt Eve", "perm Sam heal.heal", "perm Alex heal.heal", "Eve /heal", "op Bob", "hurt Bob", "Bob /heal", "Bob /heal", "Sam /heal", "wait 40", "Alex /heal", "Sam /heal", "wait 59");
		// Sam heals at tick 0 and is refused at tick 40 with a remaining time of 2. The
		// may-heal-again notice is still missing at tick 99 and arrives at tick 100. Bob, an
		// operator, heals twice in a row without a cooldown message, and Eve, lacking permission,
		// stays at health 1.
		String healed = m.pr + m.hy, wait = m.pr + m.cd.replace("{TIME}", "2"), can = m.pr + m.hrslf;
		assertEquals(1, assertMessages("Eve", m.pr + m.np).health, 0);
		assertHealed("Bob", healed, healed);
		assertHealed("Sam", healed, wait);
		server.run("wait 1");
		server.run("Sam /heal");
		server.run("wait 240");
		assertMessages("Alex", healed, can);
		assertMessages("Sam", healed, wait, can, healed, can);
	}
}
