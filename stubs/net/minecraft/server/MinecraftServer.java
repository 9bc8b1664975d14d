// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

/**
 * The host's part, as a dedicated server started in the install folder (run/): loads the mods,
 * makes and generates the overworld's spawn area, lets one player join, then takes commands from
 * standard input, each followed by one world tick. Arguments: [seed].
 */
public class MinecraftServer {
	/**
	 * This makes 11 by 11 chunks around a point (cx from -5 to 5 at x = 0), while Minecraft's
	 * server loads spawn blocks -192 to 192, 25 by 25 chunks.
	 */
	public static final int SPAWN_RADIUS = 5;
	public final Map<String, ICommand> commands = new LinkedHashMap<>();
	public World world;
	public EntityPlayer player;

	public static void main(String[] args) throws Exception {
		MinecraftServer server = new MinecraftServer();
		server.start(args.length > 0 ? Long.parseLong(args[0]) : new Random().nextLong());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && server.execute(line); line = in.readLine());
		server.world.save();
		System.out.println("Stopped");
	}

	public void start(long seed) throws Exception {
		Loader.loadMods(new File("config"));
		Loader.post(new FMLServerStartingEvent(commands));
		Biome plains = new Biome("Plains");
		BiomeDictionary.registerBiomeType(plains, BiomeDictionary.Type.PLAINS);
		world = new World(seed, plains, new File("world"));
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
		generateAround(0, 0);
		player = new EntityPlayer("Player", world);
		player.func_70012_b(0.5, World.SURFACE + 1, 0.5, 0, 0);
		world.field_73010_i.add(player);
		System.out.println("Player joined");
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	private void generateAround(int x, int z) {
		for (int cx = (x >> 4) - SPAWN_RADIUS; cx <= (x >> 4) + SPAWN_RADIUS; cx++) {
			for (int cz = (z >> 4) - SPAWN_RADIUS; cz <= (z >> 4) + SPAWN_RADIUS; cz++) {
				world.generateChunk(cx, cz);
			}
		}
	}

	/** Runs one console line, then ticks the world; false on /stop. */
	public boolean execute(String line) throws Exception {
		String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		if (words[0].equals("stop")) return false;
		if (words[0].equals("save-all")) {
			world.save();
			System.out.println("Saved the world");
		} else if (words[0].equals("tp") && args.length == 3) {
			double x = Double.parseDouble(args[0]), y = Double.parseDouble(args[1]), z = Double.parseDouble(args[2]);
			generateAround((int) Math.floor(x), (int) Math.floor(z));
			player.func_70012_b(x, y, z, 0, 0);
			System.out.println("Teleported Player to " + x + " " + y + " " + z);
		} else if (commands.containsKey(words[0])) {
			try {
				// The player is the sender even for console lines, which Minecraft sends as the
				// server.
				commands.get(words[0]).func_184881_a(this, player, args);
			} catch (CommandException e) {
				player.func_145747_a(new TextComponentString(e.getMessage()));
			}
		} else if (!words[0].isEmpty()) {
			System.out.println("Unknown command: " + words[0]);
		}
		// The world ticks once per line, not twenty times a second as in Minecraft.
		world.tick();
		return true;
	}
}
