/*
 * Posts login events on the Forge event bus and checks what the joining player is told. When the
 * latest version is newer, the player gets exactly one message naming it. When the latest version
 * equals the running version, the player gets none.
 */
package com.bradatix.mod.eventhandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bradatix.mod.ModUtilsApi;
import com.bradatix.mod.version.BuildVersion;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

import org.junit.Test;

public class PlayerFMLEventHandlerTest {

	@Test
	public void aJoiningPlayerIsToldOnlyOfANewerVersion() {
		ModUtilsApi.instance = new ModUtilsApi();
		// The instance is set and preInt is run with a null argument before any event is posted,
		// and the assertions below depend on that setup.
		ModUtilsApi.instance.preInt(null);

		ModUtilsApi.latestVersion = new BuildVersion("2.1.10");
		EntityPlayer player = new EntityPlayer("Player", null);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		assertEquals(1, player.messages.size());
		assertTrue(player.messages.get(0).contains("2.1.10"));

		// A latest version built from the mod's own version string is the no-update case, so the
		// second player receives nothing.
		ModUtilsApi.latestVersion = new BuildVersion(ModUtilsApi.version);
		EntityPlayer other = new EntityPlayer("Other", null);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(other));
		assertTrue(other.messages.isEmpty());
	}
}
