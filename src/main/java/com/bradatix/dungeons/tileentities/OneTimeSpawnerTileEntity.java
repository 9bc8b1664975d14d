/*
 * A tile entity that, when its world's field_72995_K flag is false, checks each tick for a player
 * within a proximity radius. On a match it picks one spawn name at random, runs the block's action
 * with a count between min and max, and then removes both its block and itself. Its own proximity
 * wins when nonzero; otherwise the radius comes from the block, which must implement
 * IProximityActionBlock. Proximity, counts, spawn names and action position are saved by
 * func_189515_b and restored by func_145839_a. The same NBT travels in the description packet.
 */
package com.bradatix.dungeons.tileentities;

import com.bradatix.dungeons.Dungeons;
import com.bradatix.mod.block.IProximityActionBlock;
import com.bradatix.mod.tileentity.AbstractProximityActionTileEntity;
import com.bradatix.mod.util.WorldUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

@SuppressWarnings("deprecation")
public class OneTimeSpawnerTileEntity extends AbstractProximityActionTileEntity implements ITickable {
	/**
	 * Created on demand by getSpawns; setSpawns may store null, which the getter then replaces
	 * with an empty list.
	 */
	private List<String> spawns;
	/**
	 * The setters clamp both counts to at least 1, but nothing enforces minSpawns <= maxSpawns.
	 */
	private int minSpawns = 1;
	private int maxSpawns = 1;

	public OneTimeSpawnerTileEntity() {
	}

	/**
	 * 
	 * @param spawns
	 * @param proximity
	 */
	public OneTimeSpawnerTileEntity(List<String> spawns, double proximity) {
		setSpawns(spawns);
		setProximity(proximity);
	}

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        // Values go through the setters, so a stored count below 1 comes back as 1.
        setProximity(tag.func_74769_h("proximity"));
        setMinSpawns(tag.func_74762_e("minSpawns"));
        setMaxSpawns(tag.func_74762_e("maxSpawns"));
        
        NBTTagList spawnsTagList = tag.func_150295_c("spawns", 10);
		for (int i = 0; i < spawnsTagList.func_74745_c(); i++) {
			NBTTagCompound spawnTag = spawnsTagList.func_150305_b(i);
			// Names are appended to whatever getSpawns already holds; entries present before this
			// call remain.
			getSpawns().add(spawnTag.func_74779_i("spawnName"));
		}

        // The position is always rebuilt here, even though func_189515_b writes these keys only
        // when an action position exists.
        BlockPos pos = new BlockPos(tag.func_74762_e("actionX"), tag.func_74762_e("actionY"), tag.func_74762_e("actionZ"));
        setActionPos(pos);
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound tag) {
        super.func_189515_b(tag);
        tag.func_74780_a("proximity", getProximity());
        tag.func_74768_a("minSpawns", getMinSpawns());
        tag.func_74768_a("maxSpawns", getMaxSpawns());
        
        NBTTagList spawnsTagList = new NBTTagList();
		for (String spawn : getSpawns()) {
			NBTTagCompound spawnTag = new NBTTagCompound();
			spawnTag.func_74778_a("spawnName", spawn);
			spawnsTagList.func_74742_a(spawnTag);
		}
		tag.func_74782_a("spawns", spawnsTagList);
		
        // With no action position the coordinates are left out and only a debug message records
        // it.
        if (getActionPos() != null) {
            tag.func_74768_a("actionX", getActionPos().func_177958_n());
            tag.func_74768_a("actionY", getActionPos().func_177956_o());
            tag.func_74768_a("actionZ", getActionPos().func_177952_p());
        }
		else {
			Dungeons.log.debug("Spawner does not have an action Pos");
		}
        return tag;
    }
    
	@Override
	public void func_73660_a() {
		World world = func_145831_w();
		if (!world.field_72995_K) {
			EntityPlayer player = null;
			double distance;
			double proximity = 0.0D;
			// Casting the block to IProximityActionBlock throws ClassCastException if the block
			// does not implement it.
			if (getProximity() != 0.0D) {
				proximity = getProximity();
			}
			// otherwise retrieve proximity from the block
			else {
				proximity = ((IProximityActionBlock) func_145838_q()).getProximity();
			}
			
			// check all the player's in the world, find if there are any within proximity
			for (int i = 0; i < func_145831_w().field_73010_i.size(); i++) {
				player = func_145831_w().field_73010_i.get(i);				
				// The result is compared with proximity squared and is measured to the block
				// centre (+0.5 on each axis). Example: proximity 4 triggers when the value is
				// below 16.
				distance = player.func_70092_e(func_174877_v().func_177958_n() + 0.5D, func_174877_v().func_177956_o() + 0.5D, func_174877_v().func_177952_p() + 0.5D);

				// if within range or proximity <= 0
				if (proximity <= 0 || distance < (proximity * proximity)) {
					Random random = new Random();
					// With no spawn names the action is skipped, but the block is still destroyed
					// below.
					if (getSpawns() != null && getSpawns().size() > 0) {
						String spawnName = getSpawns().get(random.nextInt(getSpawns().size()));
						
						// The count comes from WorldUtil.randomInt between the clamped min and
						// max, using the same Random that chose the name.
						int numberOfMobs = WorldUtil.randomInt(random, getMinSpawns(), getMaxSpawns());
						((IProximityActionBlock) func_145838_q()).getAction().execute(world, random, func_174877_v(), spawnName, numberOfMobs);
					}
					// destroy the block
					world.func_175698_g(func_174877_v());

					// flush the TE / remove from world
					world.func_175713_t(func_174877_v());
					
					Dungeons.log.debug("Destroyed One-time spawner");
					// Only the first qualifying player triggers; the block and entity are already
					// gone, so the loop stops.
					break;
				}
			}
		}		
	}
	
    /**
     * Serializes the full state through func_189515_b so the receiver can mirror every saved
     * field.
     */
    public Packet getDescriptionPacket() {
        NBTTagCompound nbt = new NBTTagCompound();
        func_189515_b(nbt);
        return new SPacketUpdateTileEntity(func_174877_v(), 0, nbt);
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity packet) {
        // Restores through func_145839_a, which appends spawn names to the list already held here.
        func_145839_a(packet.func_148857_g());
    }
	
	@Override
    public World func_145831_w() {
        return field_145850_b;
    }
    
	public List<String> getSpawns() {
		// Lazy creation means callers of this getter never see null.
		if (spawns == null) {
			spawns = new ArrayList<String>();
		}
		return spawns;
	}

	public void setSpawns(List<String> spawns) {
		this.spawns = spawns;
	}

	/**
	 * @return the minSpawns
	 */
	public int getMinSpawns() {
		return minSpawns;
	}

	/**
	 * @param minSpawns the minSpawns to set
	 */
	public void setMinSpawns(int minSpawns) {
		// Example: setMinSpawns(0) stores 1.
		if (minSpawns < 1) minSpawns = 1;
		this.minSpawns = minSpawns;
	}

	/**
	 * @return the maxSpawns
	 */
	public int getMaxSpawns() {
		return maxSpawns;
	}

	/**
	 * @param maxSpawns the maxSpawns to set
	 */
	public void setMaxSpawns(int maxSpawns) {
		if (maxSpawns < 1) maxSpawns = 1;
		this.maxSpawns = maxSpawns;
	}	
}
