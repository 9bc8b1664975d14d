/*
 * Warns each player at login when the mod reports a latest version newer than the one in its own
 * @Mod annotation.
 */
package com.bradatix.mod.eventhandler;

import com.bradatix.mod.IMod;
import com.bradatix.mod.version.BuildVersion;

import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

/**
 * Tells a player who logs in that a newer version of the mod is out.
 */
public class PlayerFMLEventHandler {
	private final IMod mod;

	public PlayerFMLEventHandler(IMod mod) {
		this.mod = mod;
	}

	@SubscribeEvent
	public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		BuildVersion latest = mod.getModLatestVersion();
		BuildVersion current = new BuildVersion(mod.getClass().getAnnotation(Mod.class).version());
		// A null latest version sends nothing. Only a strictly newer one warns: 1.0.5 against
		// 1.0.4 sends the message, while 1.0.4 against 1.0.4 stays silent.
		if (latest != null && latest.compareTo(current) > 0) {
			event.player.func_145747_a(new TextComponentString(String.format(
					"A new version of %s is available: %s (you have %s)", mod.getName(), latest, current)));
		}
	}
}
