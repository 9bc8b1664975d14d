/*
 * Defines twelve ready-made labyrinth build settings, one for each pairing of the KNOT, HYDRA and
 * SPRAWL patterns with a SMALL, MEDIUM, LARGE or VAST size, as public static BuildConfig objects
 * typed as IBuildConfig. Each object is created empty at class initialization and then filled by
 * the static block through IBuildConfig setters. Values generally grow with size within a pattern,
 * while the air and ground percentages are identical everywhere.
 */
package com.bradatix.labyrinths.config;

import com.bradatix.labyrinths.enums.BuildPattern;

/**
 * The constants are final references to objects that expose setters, so a caller that changes a
 * preset changes it for every other user of that constant in the same class loader.
 */
public class PRESET_CONFIGS {
	
	/*
	 * Knot configs
	 */
	public static final IBuildConfig SMALL_KNOT = new BuildConfig();
	/**
	 * Knot presets allow zero extra passages and keep passages short (2 to 7), while level and
	 * room ranges widen with size.
	 */
	public static final IBuildConfig MEDIUM_KNOT = new BuildConfig();
	public static final IBuildConfig LARGE_KNOT = new BuildConfig();
	public static final IBuildConfig VAST_KNOT = new BuildConfig();
	
	/*
	 * Hydra configs
	 */
	public static final IBuildConfig SMALL_HYDRA = new BuildConfig();
	/**
	 * Hydra presets need several passages, at least 3 for SMALL up to at least 6 for VAST, and
	 * make them longer than the other patterns do.
	 */
	public static final IBuildConfig MEDIUM_HYDRA = new BuildConfig();
	public static final IBuildConfig LARGE_HYDRA = new BuildConfig();
	public static final IBuildConfig VAST_HYDRA = new BuildConfig();
	
	/*
	 * Sprawl configs
	 */
	public static final IBuildConfig SMALL_SPRAWL = new BuildConfig();
	/**
	 * Sprawl presets stay at one or two levels and grow mainly through the room count.
	 */
	public static final IBuildConfig MEDIUM_SPRAWL = new BuildConfig();
	public static final IBuildConfig LARGE_SPRAWL = new BuildConfig();
	public static final IBuildConfig VAST_SPRAWL = new BuildConfig();
	static {
		// The static block runs after the field initializers above it, so every preset object
		// already exists when these setters run; moving the block above the declarations would not
		// compile.
		SMALL_KNOT.setPattern(BuildPattern.KNOT);
		// Each of the twelve presets uses the same 20 air and 50 ground percentages; only the
		// pattern and the count ranges differ.
		SMALL_KNOT.setMinAirPercent(20);
		SMALL_KNOT.setMinGroundPercent(50);
		// No minimum level count is set here, so SMALL_KNOT keeps whatever minimum BuildConfig
		// starts with.
		SMALL_KNOT.setMaxLevels(3);
		SMALL_KNOT.setMinRooms(5);
		SMALL_KNOT.setMaxRooms(15);
		SMALL_KNOT.setMinPassages(0);
		SMALL_KNOT.setMaxPassages(2);
		SMALL_KNOT.setMinPassageLength(2);
		SMALL_KNOT.setMaxPassageLength(7);
		// For every knot and sprawl preset the node bounds equal the room bounds, for example 5 to
		// 15 rooms and 5 to 15 nodes here.
		SMALL_KNOT.setMinNodes(5);
		SMALL_KNOT.setMaxNodes(15);
		SMALL_KNOT.setRoomPassageRatio(5);
		
		MEDIUM_KNOT.setPattern(BuildPattern.KNOT);
		MEDIUM_KNOT.setMinAirPercent(20);
		MEDIUM_KNOT.setMinGroundPercent(50);
		MEDIUM_KNOT.setMinLevels(2);
		MEDIUM_KNOT.setMaxLevels(5);
		MEDIUM_KNOT.setMinRooms(10);
		MEDIUM_KNOT.setMaxRooms(25);
		MEDIUM_KNOT.setMinPassages(0);
		MEDIUM_KNOT.setMaxPassages(2);
		MEDIUM_KNOT.setMinPassageLength(2);
		MEDIUM_KNOT.setMaxPassageLength(7);
		MEDIUM_KNOT.setMinNodes(10);
		MEDIUM_KNOT.setMaxNodes(25);
		MEDIUM_KNOT.setRoomPassageRatio(5);
		
		LARGE_KNOT.setPattern(BuildPattern.KNOT);
		LARGE_KNOT.setMinAirPercent(20);
		LARGE_KNOT.setMinGroundPercent(50);
		LARGE_KNOT.setMinLevels(3);
		LARGE_KNOT.setMaxLevels(7);
		LARGE_KNOT.setMinRooms(15);
		LARGE_KNOT.setMaxRooms(30);
		LARGE_KNOT.setMinPassages(0);
		LARGE_KNOT.setMaxPassages(3);
		LARGE_KNOT.setMinPassageLength(2);
		LARGE_KNOT.setMaxPassageLength(7);
		LARGE_KNOT.setMinNodes(15);
		LARGE_KNOT.setMaxNodes(30);
		// The knot room-to-passage ratio rises with size: 5, 5, 8 and then 12 for VAST.
		LARGE_KNOT.setRoomPassageRatio(8);
		
		VAST_KNOT.setPattern(BuildPattern.KNOT);
		VAST_KNOT.setMinAirPercent(20);
		VAST_KNOT.setMinGroundPercent(50);
		VAST_KNOT.setMinLevels(4);
		VAST_KNOT.setMaxLevels(10);
		VAST_KNOT.setMinRooms(25);
		VAST_KNOT.setMaxRooms(35);
		VAST_KNOT.setMinPassages(0);
		VAST_KNOT.setMaxPassages(4);
		VAST_KNOT.setMinPassageLength(2);
		VAST_KNOT.setMaxPassageLength(7);
		VAST_KNOT.setMinNodes(25);
		VAST_KNOT.setMaxNodes(35);
		VAST_KNOT.setRoomPassageRatio(12);
		
		SMALL_HYDRA.setPattern(BuildPattern.HYDRA);
		SMALL_HYDRA.setMinAirPercent(20);
		SMALL_HYDRA.setMinGroundPercent(50);
		// SMALL_HYDRA and MEDIUM_HYDRA also leave the minimum level count at the BuildConfig
		// starting value.
		SMALL_HYDRA.setMaxLevels(3);
		SMALL_HYDRA.setMinRooms(5);
		SMALL_HYDRA.setMaxRooms(15);
		SMALL_HYDRA.setMinPassages(3);
		SMALL_HYDRA.setMaxPassages(5);
		SMALL_HYDRA.setMinPassageLength(7);
		SMALL_HYDRA.setMaxPassageLength(12);
		// Hydra node bounds are set apart from the room bounds; here 7 to 20 nodes go with 5 to 15
		// rooms.
		SMALL_HYDRA.setMinNodes(7);
		SMALL_HYDRA.setMaxNodes(20);
		SMALL_HYDRA.setRoomPassageRatio(4);
		
		MEDIUM_HYDRA.setPattern(BuildPattern.HYDRA);
		MEDIUM_HYDRA.setMinAirPercent(20);
		MEDIUM_HYDRA.setMinGroundPercent(50);
		MEDIUM_HYDRA.setMaxLevels(4);
		MEDIUM_HYDRA.setMinRooms(15);
		MEDIUM_HYDRA.setMaxRooms(25);
		MEDIUM_HYDRA.setMinPassages(5);
		MEDIUM_HYDRA.setMaxPassages(7);
		MEDIUM_HYDRA.setMinPassageLength(7);
		MEDIUM_HYDRA.setMaxPassageLength(12);
		MEDIUM_HYDRA.setMinNodes(15);
		MEDIUM_HYDRA.setMaxNodes(20);
		MEDIUM_HYDRA.setRoomPassageRatio(4);
		
		LARGE_HYDRA.setPattern(BuildPattern.HYDRA);
		LARGE_HYDRA.setMinAirPercent(20);
		LARGE_HYDRA.setMinGroundPercent(50);
		LARGE_HYDRA.setMinLevels(2);
		LARGE_HYDRA.setMaxLevels(5);
		LARGE_HYDRA.setMinRooms(20);
		LARGE_HYDRA.setMaxRooms(30);
		LARGE_HYDRA.setMinPassages(5);
		LARGE_HYDRA.setMaxPassages(9);
		LARGE_HYDRA.setMinPassageLength(7);
		LARGE_HYDRA.setMaxPassageLength(15);
		LARGE_HYDRA.setMinNodes(20);
		LARGE_HYDRA.setMaxNodes(30);
		LARGE_HYDRA.setRoomPassageRatio(4);
		
		VAST_HYDRA.setPattern(BuildPattern.HYDRA);
		VAST_HYDRA.setMinAirPercent(20);
		VAST_HYDRA.setMinGroundPercent(50);
		VAST_HYDRA.setMinLevels(3);
		VAST_HYDRA.setMaxLevels(7);
		VAST_HYDRA.setMinRooms(25);
		VAST_HYDRA.setMaxRooms(35);
		VAST_HYDRA.setMinPassages(6);
		VAST_HYDRA.setMaxPassages(10);
		VAST_HYDRA.setMinPassageLength(7);
		VAST_HYDRA.setMaxPassageLength(15);
		VAST_HYDRA.setMinNodes(25);
		VAST_HYDRA.setMaxNodes(40);
		// All four hydra presets use the same ratio of 4.
		VAST_HYDRA.setRoomPassageRatio(4);
		
		SMALL_SPRAWL.setPattern(BuildPattern.SPRAWL);
		SMALL_SPRAWL.setMinAirPercent(20);
		SMALL_SPRAWL.setMinGroundPercent(50);
		// None of the sprawl presets sets a minimum level count; SMALL and MEDIUM cap levels at 1,
		// LARGE and VAST at 2.
		SMALL_SPRAWL.setMaxLevels(1);
		SMALL_SPRAWL.setMinRooms(10);
		SMALL_SPRAWL.setMaxRooms(15);
		SMALL_SPRAWL.setMinPassages(0);
		SMALL_SPRAWL.setMaxPassages(2);
		SMALL_SPRAWL.setMinPassageLength(4);
		SMALL_SPRAWL.setMaxPassageLength(7);
		SMALL_SPRAWL.setMinNodes(10);
		SMALL_SPRAWL.setMaxNodes(15);
		SMALL_SPRAWL.setRoomPassageRatio(5);
		
		MEDIUM_SPRAWL.setPattern(BuildPattern.SPRAWL);
		MEDIUM_SPRAWL.setMinAirPercent(20);
		MEDIUM_SPRAWL.setMinGroundPercent(50);
		MEDIUM_SPRAWL.setMaxLevels(1);
		MEDIUM_SPRAWL.setMinRooms(15);
		MEDIUM_SPRAWL.setMaxRooms(25);
		MEDIUM_SPRAWL.setMinPassages(1);
		MEDIUM_SPRAWL.setMaxPassages(3);
		MEDIUM_SPRAWL.setMinPassageLength(4);
		MEDIUM_SPRAWL.setMaxPassageLength(7);
		MEDIUM_SPRAWL.setMinNodes(15);
		MEDIUM_SPRAWL.setMaxNodes(25);
		MEDIUM_SPRAWL.setRoomPassageRatio(5);
		
		LARGE_SPRAWL.setPattern(BuildPattern.SPRAWL);
		LARGE_SPRAWL.setMinAirPercent(20);
		LARGE_SPRAWL.setMinGroundPercent(50);
		LARGE_SPRAWL.setMaxLevels(2);
		LARGE_SPRAWL.setMinRooms(20);
		LARGE_SPRAWL.setMaxRooms(30);
		LARGE_SPRAWL.setMinPassages(3);
		LARGE_SPRAWL.setMaxPassages(6);
		LARGE_SPRAWL.setMinPassageLength(5);
		LARGE_SPRAWL.setMaxPassageLength(7);
		LARGE_SPRAWL.setMinNodes(20);
		LARGE_SPRAWL.setMaxNodes(30);
		// Sprawl ratios are 5 for SMALL and MEDIUM and 6 for LARGE and VAST.
		LARGE_SPRAWL.setRoomPassageRatio(6);
		
		VAST_SPRAWL.setPattern(BuildPattern.SPRAWL);
		VAST_SPRAWL.setMinAirPercent(20);
		VAST_SPRAWL.setMinGroundPercent(50);
		VAST_SPRAWL.setMaxLevels(2);
		VAST_SPRAWL.setMinRooms(30);
		VAST_SPRAWL.setMaxRooms(40);
		VAST_SPRAWL.setMinPassages(4);
		VAST_SPRAWL.setMaxPassages(7);
		VAST_SPRAWL.setMinPassageLength(5);
		VAST_SPRAWL.setMaxPassageLength(8);
		VAST_SPRAWL.setMinNodes(30);
		VAST_SPRAWL.setMaxNodes(40);
		VAST_SPRAWL.setRoomPassageRatio(6);
		
	}
}
