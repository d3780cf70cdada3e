/*
 * Handles a proxy-wide broadcast command that fills a configured template with the arguments and
 * sends it to players holding a configured permission.
 */
package xyz.bradalio.bungeebroadcast;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;
import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;

public class bc extends Command {

	public bc() {
		// Registered as "bc" with alias "broadcast", usable only by senders with
		// bungeebroadcast.broadcast.
		super("bc", "bungeebroadcast.broadcast", new String[] { "broadcast" });
	}

	@SuppressWarnings("deprecation")
	public void execute(CommandSender commandSender, String[] args) {
		Configuration configuration;
		try {
			// The config is reloaded from disk on each run, so edits apply without a restart.
			configuration = ConfigurationProvider
					.getProvider(YamlConfiguration.class)
					.load(new File(BungeeBroadcast.getInstance()
							.getDataFolder(), "config.yml"));
			if (args.length > 0) {
				for (ProxiedPlayer pls : BungeeBroadcast.getInstance()
						.getProxy().getPlayers()) {
					if (pls.hasPermission(configuration
							.getString("receive-permission"))) {
						// Colour codes are translated after substitution, so '&' codes typed in
						// the message also apply; args ["hi","all"] fill %msg% with "hi all".
						pls.sendMessage(ChatColor.translateAlternateColorCodes(
								'&',
								configuration.getString("broadcast-message")
										.replace("%msg%", String.join(" ", args))
										.replaceAll("%player%",
												commandSender.getName())));
					}
				}
			} else {
				commandSender.sendMessage(ChatColor.RED
						+ "Usage: /broadcast [message]");
			}
		} catch (IOException e) {
			// If loading fails, no message is sent.
			e.printStackTrace();
		}

	}

}
