package com.bradatix.labyrinths.eventhandler;

import com.bradatix.labyrinths.world.LabyrinthsWorldSavedData;

import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Loads the saved labyrinth data when a world is created or read from disk, so the registry is
 * filled before use.
 */
public class WorldEventHandler {

	/**
     * @param event
     * the event
     */
    @SubscribeEvent
    public void onWorldLoad(WorldEvent.Load event) {
        // only do this only server side when overworld is loaded
        if (!event.getWorld().field_72995_K && event.getWorld().field_73011_w.getDimension() == 0) {
            // load the LabyrinthsWorldSavedData for the Main Server World
            LabyrinthsWorldSavedData.get(event.getWorld());
        }
    }
}
