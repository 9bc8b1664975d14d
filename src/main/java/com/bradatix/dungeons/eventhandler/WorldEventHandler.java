/*
 * When a world loads, calls DungeonsGenSavedData.get for it, but only when its field_72995_K flag
 * is false and its dimension is 0.
 */
package com.bradatix.dungeons.eventhandler;

import com.bradatix.dungeons.world.DungeonsGenSavedData;

import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class WorldEventHandler {
	
	@SubscribeEvent
	public void onWorldLoad(WorldEvent.Load event) {
		if (!event.getWorld().field_72995_K && event.getWorld().field_73011_w.getDimension() == 0) {
			DungeonsGenSavedData.get(event.getWorld());
		}
	}
}
