/*
 * Stores the instance for getInstance, copies the bundled config.yml into a new data folder, and
 * registers a new bc with the plugin manager.
 */
package xyz.bradalio.bungeebroadcast;

import java.io.IOException;
import java.nio.file.Files;

import net.md_5.bungee.api.plugin.Plugin;

public class BungeeBroadcast extends Plugin {

	private static BungeeBroadcast instance;

	public static BungeeBroadcast getInstance() {
		return instance;
	}

	public void onEnable() {
		instance = this;
		// Copies only when mkdir creates the folder, keeping an existing config.
		if (getDataFolder().mkdir()) {
			try {
				Files.copy(getResourceAsStream("config.yml"), getDataFolder()
						.toPath().resolve("config.yml"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		getProxy().getPluginManager().registerCommand(this, new bc());
	}

}
