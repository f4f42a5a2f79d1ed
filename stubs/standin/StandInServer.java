//Stands in for a Spigot server, which won't start here without its EULA accepted; the plugin
//loader, command map and events are Bukkit's own.
package standin;

import static org.mockito.Mockito.*;

import java.io.File;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.java.JavaPluginLoader;

public class StandInServer {

	public static SimpleCommandMap commands;

	public static void start(String jar) throws Exception {
		Server server = mock(Server.class);
		commands = new SimpleCommandMap(server);
		SimplePluginManager plugins = new SimplePluginManager(server, commands);
		when(server.getLogger()).thenReturn(Logger.getGlobal());
		when(server.getPluginManager()).thenReturn(plugins);
		when(server.getPluginCommand(anyString())).thenAnswer(i -> commands.getCommand(i.getArgument(0)));
		Bukkit.setServer(server);
		plugins.registerInterface(JavaPluginLoader.class);
		plugins.enablePlugin(plugins.loadPlugin(new File(jar)));
	}

	//Holds the permissions that -Dpermissions lists.
	public static <T extends CommandSender> T sender(Class<? extends T> type, String name) {
		T s = mock(type);
		when(s.getName()).thenReturn(name);
		when(s.hasPermission(anyString())).thenAnswer(i -> Arrays.asList(System.getProperty("permissions", "").split(",")).contains(i.getArgument(0)));
		doAnswer(i -> print(name + ": " + i.getArgument(0))).when(s).sendMessage(anyString());
		return s;
	}

	public static Block place(Player p, Material type, int x, int y, int z) {
		World w = mock(World.class, "world");
		Block b = mock(Block.class);
		when(b.getWorld()).thenReturn(w);
		when(b.getLocation()).thenReturn(new Location(w, x, y, z));
		when(b.getType()).thenReturn(type);
		// Unlike a real world, this one only prints the spawn call and no entity appears; setType
		// also only prints, so getType still returns the placed material.
		doAnswer(i -> print("spawnFallingBlock " + Arrays.toString(i.getArguments()))).when(w).spawnFallingBlock(any(), any(Material.class), anyByte());
		doAnswer(i -> print("setType " + i.getArgument(0))).when(b).setType(any());
		// The event's replaced state, placed-against block and item are null, which a real
		// placement supplies.
		Bukkit.getPluginManager().callEvent(new BlockPlaceEvent(b, null, null, null, p, true));
		return b;
	}

	static Object print(String line) {
		System.out.println(line);
		return null;
	}

	//Reads lines like "console fb", "Steve fb enable", "Steve place STONE 1 64 2".
	public static void main(String[] args) throws Exception {
		start(args[0]);
		Scanner in = new Scanner(System.in);
		while (in.hasNext()) {
			String name = in.next(), line = in.nextLine().trim();
			CommandSender s = sender(name.equals("console") ? ConsoleCommandSender.class : Player.class, name);
			if (line.startsWith("place ")) {
				Scanner a = new Scanner(line.substring(6));
				place((Player) s, Material.valueOf(a.next()), a.nextInt(), a.nextInt(), a.nextInt());
			} else {
				commands.dispatch(s, line);
			}
		}
	}

}
