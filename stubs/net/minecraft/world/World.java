// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraft.world;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.fml.common.registry.GameData;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * The overworld: plain terrain (stone, then dirt, then grass at SURFACE, one biome) under a map of
 * the blocks that differ from it, with their tile entities. Saves to and reads from a folder,
 * tile entities and saved data with their NBT.
 */
public class World implements IBlockAccess {
	public static final int SURFACE = 63;
	/** isRemote */
	public final boolean field_72995_K = false;
	/** provider */
	public final WorldProvider field_73011_w = new WorldProvider(0);
	/** playerEntities */
	public final List<EntityPlayer> field_73010_i = new ArrayList<>();
	private final Biome biome;
	private final long seed;
	private final File saveDir;
	private final Map<BlockPos, IBlockState> blocks = new HashMap<>();
	private final Map<BlockPos, TileEntity> tileEntities = new LinkedHashMap<>();
	private final Set<String> generatedChunks = new HashSet<>();
	private final Map<String, WorldSavedData> data = new HashMap<>();

	/** @param saveDir where the world is saved and read back from; null keeps it in memory */
	public World(long seed, Biome biome, File saveDir) throws IOException {
		this.biome = biome;
		this.saveDir = saveDir;
		File level = saveDir == null ? null : new File(saveDir, "chunks.txt");
		if (level != null && level.exists()) {
			List<String> lines = Files.readAllLines(level.toPath());
			this.seed = Long.parseLong(lines.get(0));
			generatedChunks.addAll(lines.subList(1, lines.size()));
			for (String line : Files.readAllLines(new File(saveDir, "blocks.txt").toPath())) {
				String[] p = line.split(" ");
				BlockPos pos = new BlockPos(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
				func_175656_a(pos, Block.func_149684_b(p[3]).func_176203_a(Integer.parseInt(p[4])));
			}
			File teFile = new File(saveDir, "tileentities.dat");
			if (teFile.exists()) {
				try (DataInputStream in = new DataInputStream(new FileInputStream(teFile))) {
					NBTTagList list = NBTTagCompound.read(in).func_150295_c("tileEntities", 10);
					for (int i = 0; i < list.func_74745_c(); i++) {
						TileEntity te = TileEntity.func_145827_c(list.func_150305_b(i));
						if (te == null) continue;
						te.func_145834_a(this);
						tileEntities.put(te.func_174877_v(), te);
					}
				}
			}
		} else {
			this.seed = seed;
		}
	}

	/** The plain terrain at a position. */
	public static IBlockState terrain(BlockPos pos) {
		int y = pos.func_177956_o();
		String name = y > SURFACE || y < 0 ? "air" : y == SURFACE ? "grass" : y > SURFACE - 4 ? "dirt" : "stone";
		return name.equals("air") ? Blocks.field_150350_a.func_176223_P() : Block.func_149684_b(name).func_176223_P();
	}

	/** getSeed */
	public long func_72905_C() { return seed; }

	/** getHeight */
	public int func_72800_K() { return 256; }

	/** getBiome */
	public Biome func_180494_b(BlockPos pos) { return biome; }

	/** getChunkFromChunkCoords */
	public Chunk func_72964_e(int chunkX, int chunkZ) { return new Chunk(this, chunkX, chunkZ); }

	@Override
	public IBlockState func_180495_p(BlockPos pos) {
		IBlockState state = blocks.get(pos);
		return state != null ? state : terrain(pos);
	}

	/** setBlockState; the block makes its own tile entity */
	public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
		if (pos.func_177956_o() < 0 || pos.func_177956_o() >= func_72800_K()) return false;
		IBlockState old = func_180495_p(pos);
		if (state.equals(terrain(pos))) blocks.remove(pos);
		else blocks.put(pos, state);
		Block block = state.func_177230_c();
		if (old.func_177230_c() != block) {
			tileEntities.remove(pos);
			if (block.hasTileEntity(state)) {
				TileEntity te = block.createTileEntity(this, state);
				if (te != null) {
					te.func_145834_a(this);
					te.func_174878_a(pos);
					tileEntities.put(pos, te);
				}
			}
			block.func_176213_c(this, pos, state);
		}
		return true;
	}

	/** setBlockState */
	public boolean func_175656_a(BlockPos pos, IBlockState state) { return func_180501_a(pos, state, 3); }

	/** setBlockToAir */
	public boolean func_175698_g(BlockPos pos) { return func_175656_a(pos, Blocks.field_150350_a.func_176223_P()); }

	/** getTileEntity */
	public TileEntity func_175625_s(BlockPos pos) { return tileEntities.get(pos); }

	/** removeTileEntity */
	public void func_175713_t(BlockPos pos) { tileEntities.remove(pos); }

	/** spawnEntityInWorld */
	public boolean func_72838_d(Entity entity) {
		System.out.println("Spawned " + entity);
		return true;
	}

	/** loadItemData: the data already held, else the saved one read back, else null */
	public WorldSavedData func_72943_a(Class<? extends WorldSavedData> clazz, String key) {
		WorldSavedData d = data.get(key);
		File file = saveDir == null ? null : new File(saveDir, "data/" + key + ".dat");
		if (d == null && file != null && file.exists()) {
			try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
				d = clazz.getConstructor(String.class).newInstance(key);
				d.func_76184_a(NBTTagCompound.read(in));
				data.put(key, d);
			} catch (Exception e) {
				throw new RuntimeException("Unable to read " + file, e);
			}
		}
		return d;
	}

	/** setItemData */
	public void func_72823_a(String key, WorldSavedData d) { data.put(key, d); }

	/** Generates a chunk once: its terrain is there already; the mods' world generators run on it. */
	public void generateChunk(int chunkX, int chunkZ) {
		if (generatedChunks.add(chunkX + " " + chunkZ)) GameRegistry.generateWorld(chunkX, chunkZ, this);
	}

	/** One tick: every tickable tile entity updates. */
	public void tick() {
		for (TileEntity te : new ArrayList<>(tileEntities.values())) {
			if (te instanceof ITickable && tileEntities.get(te.func_174877_v()) == te) ((ITickable) te).func_73660_a();
		}
	}

	/**
	 * Writes each saved data marked dirty through its NBT, each tile entity through its NBT, the
	 * blocks that differ from the terrain and the generated chunks.
	 */
	public void save() throws IOException {
		new File(saveDir, "data").mkdirs();
		for (WorldSavedData d : data.values()) {
			if (!d.func_76188_b()) continue;
			try (DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(saveDir, "data/" + d.field_76190_i + ".dat")))) {
				d.func_189551_b(new NBTTagCompound()).write(out);
			}
			d.func_76186_a(false);
		}
		NBTTagList list = new NBTTagList();
		for (TileEntity te : tileEntities.values()) list.func_74742_a(te.func_189515_b(new NBTTagCompound()));
		NBTTagCompound tileEntityTag = new NBTTagCompound();
		tileEntityTag.func_74782_a("tileEntities", list);
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(saveDir, "tileentities.dat")))) {
			tileEntityTag.write(out);
		}
		try (PrintWriter out = new PrintWriter(new File(saveDir, "blocks.txt"))) {
			for (Map.Entry<BlockPos, IBlockState> e : blocks.entrySet()) {
				BlockPos p = e.getKey();
				Block b = e.getValue().func_177230_c();
				out.println(p + " " + GameData.getBlockRegistry().getNameForObject(b) + " " + b.func_176201_c(e.getValue()));
			}
		}
		try (PrintWriter out = new PrintWriter(new File(saveDir, "chunks.txt"))) {
			out.println(seed);
			for (String c : generatedChunks) out.println(c);
		}
	}
}
