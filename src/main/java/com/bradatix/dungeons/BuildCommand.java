package com.bradatix.dungeons;

import com.bradatix.dungeons.worldgen.DungeonsGenerator;
import com.bradatix.labyrinths.LabyrinthBuilder;
import com.bradatix.labyrinths.config.IBuildConfig;
import com.bradatix.labyrinths.config.PRESET_CONFIGS;
import com.bradatix.mod.Coords;
import com.bradatix.mod.enums.Direction;
import com.bradatix.plans.IPlan;
import com.bradatix.plans.IRealizedPlan;
import com.bradatix.plans.PlansManager;

import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

/**
 * Handles the builddungeon command by picking a preset labyrinth config from the optional
 * arguments and building the named plan group at the given coordinates.
 */
public class BuildCommand extends CommandBase {
	
	/**
	 * This is the word typed after the slash, and it must match the start of the usage text below.
	 */
	@Override
	public String func_71517_b() {
		return "builddungeon";
		
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		return "/builddungeon <groupname> <x> <y> <z> [pattern] [size] [terrianCheck] : generates the dungeon structure at location (x,y,z)";
	}
	
	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender commandSender, String[] args) {
		// The player can be null. In that case the arguments are still parsed, but nothing is
		// built and no error is reported.
		EntityPlayer player = (EntityPlayer) commandSender.func_174793_f();
		// A missing coordinate argument or a non-integer coordinate throws inside this try and is
		// reported to the player as an error.
		try {
			
			// normalize path separators in the group name
			String groupName = args[0].replace("\\", "/");
			// The shorthand "x", in any case, selects the cube-dungeon group.
			if (groupName.toLowerCase().equals("x")) groupName = "dungeons:cube-dungeon";
			
			int x = 0, y = 0, z = 0;
			x = Integer.parseInt(args[1]);
			y = Integer.parseInt(args[2]);
			z = Integer.parseInt(args[3]);
			
			// args 4 and up are user configs
			String pattern = "";
			// The optional arguments are positional, so giving a size needs a pattern first and
			// giving terrainCheck needs both.
			if (args.length > 4) {
				pattern = args[4];
			}
			String size = "";
			if (args.length > 5) {
				size = args[5];
			}
			String terrainCheck = "0";
			if (args.length > 6) {
				terrainCheck = args[6];
			}
			
			// TODO if null then throw exception and report error message to player
			if (player != null) {
				// retrieve the world
				World world = commandSender.func_130014_f_();
				
				IBuildConfig config = null;
				// user selected pattern
				switch(pattern.toLowerCase()) {
				// Only "small" changes the hydra size; an empty or unknown size gives the medium
				// preset.
				case "hydra":
					// user selected size
					switch(size.toLowerCase()) {
					case "":
						config = PRESET_CONFIGS.MEDIUM_HYDRA;
				        break;
					case "small":
						config = PRESET_CONFIGS.SMALL_HYDRA;
				        break;
					case "medium":
						config = PRESET_CONFIGS.MEDIUM_HYDRA;
				        break;
				    default:
				        // TODO this should be a big if else configuration based on hxw
				    	config = PRESET_CONFIGS.MEDIUM_HYDRA;
				    	break;
					}
			        break;
				// The knot pattern always resolves to the medium preset, whatever size is given.
				case "knot":
					// user selected size
					switch(size.toLowerCase()) {
					case "":
						config = PRESET_CONFIGS.MEDIUM_KNOT;
				        break;
				    default:
				        // TODO this should be a big if else configuration based on hxw
				    	config = PRESET_CONFIGS.MEDIUM_KNOT;
				    	break;
					}
			        break;
			    // An empty or unrecognised pattern falls back to the medium knot, so config is
			    // never null past this switch.
			    default:
			        // TODO this should be a big if else configuration based on hxw
			    	config = PRESET_CONFIGS.MEDIUM_KNOT;
				}

				// generate the dungeon
				Dungeons.log.debug("Starting to build dungeon ...");
				DungeonsGenerator gen = new DungeonsGenerator();
		
				LabyrinthBuilder lab = gen.getLabyrinthBuilder();
				
				// update the build configurations
				config.setMinAirPercent(0);
				// The minimum air and ground percentages are set to zero for builds started by
				// this command.
				config.setMinGroundPercent(0);
				config.setEnableTerrainChecks(false);
				// determine whether or not to enforce terrain checks
				config.setEnableTerrainChecks(true);
				
				// Only "1" or "true" (any case) turns terrain checks on; anything else, including
				// the default "0", turns them off.
				if (terrainCheck.equals("1") || terrainCheck.equalsIgnoreCase("true")) {
					config.setEnableTerrainChecks(true);
				}
				else {
					config.setEnableTerrainChecks(false);
				}
			
				List<IPlan> plans = PlansManager.getInstance().getByGroup(groupName);
				// Each run uses an unseeded Random and always faces NORTH, so repeated runs with
				// the same arguments can differ.
				Map<Integer, List<IRealizedPlan>> realizedDungeon = lab.build(world, new Random(), new Coords(x, y, z), plans, groupName, Direction.NORTH, config);
				
				// TODO error checking here
				if (realizedDungeon != null && !realizedDungeon.isEmpty()) {
					// Success is reported only for a non-empty result; a null or empty result ends
					// the command without a message.
					Dungeons.log.info(String.format("Dungeon generated @ %d %d %d", x, y, z));
					player.func_145747_a(new TextComponentString(String.format("Dungeon generated @ %d %d %d", x, y, z)));
				}
			}
		}
		catch(Exception e) {
			// When the sender is not a player, the error only reaches the log.
			if (player != null) {
				player.func_145747_a(new TextComponentString("Error:  " + e.getMessage()));
			}
			Dungeons.log.error("Error generating plan:", e);
			e.printStackTrace();
		}
	}
}
