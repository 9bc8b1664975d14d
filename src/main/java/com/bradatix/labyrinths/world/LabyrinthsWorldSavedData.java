/*
 * Persists the labyrinth registry in the world's saved data under one fixed key. The reading
 * override rebuilds each compound in the "registry" list as a RealizedLabyrinth and re-registers
 * it under its coordinates' short string. The writing override turns every registry entry back
 * into such a compound. get looks the data up by class and key, and if it finds none it creates
 * and stores an empty instance, so a world's later calls share one object.
 */
package com.bradatix.labyrinths.world;

import com.bradatix.labyrinths.ILabyrinthMeta;
import com.bradatix.labyrinths.RealizedLabyrinth;
import com.bradatix.labyrinths.enums.BuildPattern;
import com.bradatix.labyrinths.enums.BuildSize;
import com.bradatix.labyrinths.registry.LabyrinthsRegistry;
import com.bradatix.mod.Coords;
import com.bradatix.mod.enums.Direction;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;
import net.minecraft.world.WorldSavedData;

public class LabyrinthsWorldSavedData extends WorldSavedData {

	// data
	private static final String LABYRINTHS_WORLD_DATA_KEY = "labyrinthsWorldDataKey";

	/**
	 * Uses the same fixed key that get passes to the storage lookup, so that the instance created
	 * there is found again later.
	 */
	public LabyrinthsWorldSavedData() {
		super(LABYRINTHS_WORLD_DATA_KEY);
	}

	/**
	 * @param mapName
	 */
	public LabyrinthsWorldSavedData(String mapName) {
		super(mapName);
	}

	/*
	 * Reads the labyrinth registry from NBT.
	 */
	@Override
	public void func_76184_a(NBTTagCompound tag) {
		// read the list of registry from NBT data
		NBTTagList metaTagList = tag.func_150295_c("registry", 10);
		for (int i = 0; i < metaTagList.func_74745_c(); i++) {
			NBTTagCompound metaTag = metaTagList.func_150305_b(i);
			int id = metaTag.func_74762_e("id");
			String name = metaTag.func_74779_i("name");
			int levels = metaTag.func_74762_e("levels");
			int x = metaTag.func_74762_e("x");
			int y = metaTag.func_74762_e("y");
			int z = metaTag.func_74762_e("z");
			int direction = metaTag.func_74762_e("direction");
			int pattern = metaTag.func_74762_e("pattern");
			int size = metaTag.func_74762_e("size");
			// An entry that fails, for example through a bad code in a lookup, is logged and
			// skipped, so the remaining entries still load.
			try {
				ILabyrinthMeta meta = new RealizedLabyrinth();
				meta.setId(id);
				meta.setName(name);
				meta.setLevels(levels);
				meta.setCoords(new Coords(x, y, z));
				meta.setDirection(Direction.getByCode(direction));
				meta.setPattern(BuildPattern.getByCode(pattern));
				meta.setSize(BuildSize.getByCode(size));
				// Entries at the same coordinates share one key, and each call applies the
				// registry's cap of 25, so a long list can evict entries that were loaded earlier
				// in this loop.
				LabyrinthsRegistry.getInstance().register(meta.getCoords().toShortString(), meta);
			} catch (Exception e) {
				LabyrinthsRegistry.log.error(e);
			}
		}
	}

	/*
	 * Writes the labyrinth registry to NBT.
	 */
	@Override
	public NBTTagCompound func_189551_b(NBTTagCompound tag) {
		// Any exception is logged and the tag is still returned, which may leave it without the
		// "registry" list.
		try {
			// write the registry
			NBTTagList registryTagList = new NBTTagList();
			// getEntries has already removed duplicates, so a meta registered under several keys
			// is written only once.
			for (ILabyrinthMeta meta : LabyrinthsRegistry.getInstance().getEntries()) {
				NBTTagCompound metaTag = new NBTTagCompound();
				// A null entry still adds an empty compound to the list below.
				if (meta != null) {
					metaTag.func_74768_a("id", meta.getId());
					// A null name is stored as an empty string.
					metaTag.func_74778_a("name", meta.getName() != null ? meta.getName() : "");
					metaTag.func_74768_a("levels", meta.getLevels());
					// Coordinates, direction, pattern and size are written only when they are set,
					// so their keys can be absent from the compound.
					if (meta.getCoords() != null) {
						metaTag.func_74768_a("x", meta.getCoords().getX());
						metaTag.func_74768_a("y", meta.getCoords().getY());
						metaTag.func_74768_a("z", meta.getCoords().getZ());
					}
					if (meta.getDirection() != null) {
						metaTag.func_74768_a("direction", meta.getDirection().getCode());
					}
					if (meta.getPattern() != null) {
						metaTag.func_74768_a("pattern", meta.getPattern().getCode());
					}
					if (meta.getSize() != null) {
						metaTag.func_74768_a("size", meta.getSize().getCode());
					}
				}
				registryTagList.func_74742_a(metaTag);
			}
			tag.func_74782_a("registry", registryTagList);
		} catch (Exception e) {
			e.printStackTrace();
			LabyrinthsRegistry.log.error("An error occurred attempting to save LabyrinthWorldSavedData: ", e);
		}
		return tag;
	}

	/**
	 * 
	 * @param world
	 * @return
	 */
	public static LabyrinthsWorldSavedData get(World world) {
		// The cast assumes that anything stored under this key is this class.
		LabyrinthsWorldSavedData data = (LabyrinthsWorldSavedData) world
				.func_72943_a(LabyrinthsWorldSavedData.class, LABYRINTHS_WORLD_DATA_KEY);

		// if there is no existing data, create a new empty one
		if (data == null) {
			data = new LabyrinthsWorldSavedData();
			// Storing the new instance under the key lets later calls with the same world find it
			// instead of creating another.
			world.func_72823_a(LABYRINTHS_WORLD_DATA_KEY, data);
		}
		return data;
	}
}
