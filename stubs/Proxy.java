// A stand-in for the BungeeCord proxy; README.md tells how to run it.
import java.io.File;
import java.util.Arrays;
import java.util.Scanner;
import java.util.logging.Logger;

import org.mockito.Mockito;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.PluginManager;

public class Proxy extends Mockito {

	public static void main(String[] args) {
		ProxyServer proxy = mock(ProxyServer.class, RETURNS_MOCKS);
		doReturn(Logger.getGlobal()).when(proxy).getLogger();
		ProxyServer.setInstance(proxy);
		doReturn(new File("target")).when(proxy).getPluginsFolder();
		PluginManager plugins = new PluginManager(proxy);
		doReturn(plugins).when(proxy).getPluginManager();
		ProxiedPlayer[] players = new ProxiedPlayer[args.length];
		for (int n = 0; n < args.length; n++) {
			String[] part = (args[n] + ":").split(":", -1);
			players[n] = mock(ProxiedPlayer.class);
			doReturn(part[0]).when(players[n]).getName();
			// Permissions come from the comma list after the colon.
			doAnswer(i -> Arrays.asList(part[1].split(","))
					.contains(i.getArgument(0))).when(players[n]).hasPermission(any());
			// Messages print to standard output after the player name, not to a client.
			doAnswer(i -> System.out.printf("%s> %s%n", part[0],
					i.getArgument(0))).when(players[n]).sendMessage(anyString());
		}
		doReturn(Arrays.asList(players)).when(proxy).getPlayers();
		plugins.detectPlugins(proxy.getPluginsFolder());
		plugins.loadPlugins();
		plugins.enablePlugins();
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			plugins.dispatchCommand(players[0], in.nextLine());
		}
	}

}
