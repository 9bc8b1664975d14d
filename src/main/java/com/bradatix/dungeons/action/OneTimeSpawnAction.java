package com.bradatix.dungeons.action;

import com.bradatix.mod.ICoords;
import com.bradatix.mod.action.IAction;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Spawns mobs at a block position; params[0] is the entity name and params[1] the mob count.
 */
public class OneTimeSpawnAction implements IAction {

	private String name;
	
	public OneTimeSpawnAction() {
		super();
		name = "oneTimeSpawnAction";
	}

	@Override
	public void execute() {
	}

	@Override
	public void execute(World world, Random random, ICoords coords, Object... params) {
		execute(world, random, coords.toBlockPos(), params);
	}

	/**
	 * Spawns mobs near the position.
	 * params[0] is the entity name, params[1] the number of mobs.
	 */
	@Override
	public void execute(World world, Random random, BlockPos pos, Object... params) {
		// A param of the wrong type is caught and ignored, keeping these defaults; mobCount falls
		// back to 1.
		String spawnName = "";
		int mobCount = 1;
		if (params.length > 0) {
			if (params[0] != null) {
				try {
					spawnName = (String)  params[0];
				}
				catch(Exception e) {}
			}
			if (params.length > 1 && params[1] != null) {
				try {
					mobCount = (Integer)  params[1];
				}
				catch(Exception e) {}
			}
		}
		
		// Each mob gets a new entity and its own placement tries; a count of zero or less spawns
		// nothing.
		for (int i = 0; i < mobCount; i++) {
			boolean isSpawnGood = false;
			int failSafe = 0;
			int xOffset = 0, zOffset = 0;
			BlockPos offsetPos = null;
			Entity entity = EntityList.func_75620_a(spawnName, world);
			// an unknown name makes no mob
			if (entity == null) break;
			// set the equipment for the entity
			if (world != null && !world.field_72995_K) {
				setEquipment(entity);
			}
			// At most 10 tries among the four cells pos, pos-x, pos-z and pos-x-z; if all are
			// blocked, this mob is never added to the world.
			while (!isSpawnGood && (failSafe < 10)) {
				// get the area around the pos location
				xOffset = random.nextInt(2)-1;	// -1 or 0
				zOffset = random.nextInt(2)-1;	// -1 or 0
				// get the adjacent pos
				offsetPos = pos.func_177982_a(xOffset, 0, zOffset);
				// get the block at adjacent pos
				IBlockState state = world.func_180495_p(offsetPos);
				Block block = state.func_177230_c();
				if (block == Blocks.field_150350_a || block.func_176200_f(world, offsetPos)) {
					isSpawnGood = true;
				}
				failSafe++;
			}
			
			// spawn the mob
			if (isSpawnGood && offsetPos != null) {
				entity.func_70012_b(offsetPos.func_177958_n() + 0.5, offsetPos.func_177956_o(), offsetPos.func_177952_p() + 0.5, 0, 0);
				world.func_72838_d(entity);
			}
		}
	}
	
	/**
	 * Gives skeletons a bow in the main hand.
	 * @param entity
	 */
	private void setEquipment(Entity entity) {
		// Matching uses the lowercased name, so only a name equal to "skeleton" ignoring case gets
		// a bow; other types are left as they are.
		String type = entity.func_70005_c_().toLowerCase();
		switch(type) {
		case "skeleton":
			entity.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(Items.field_151031_f, 1));
			break;
		}
		
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}
}
