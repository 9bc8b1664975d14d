// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraftforge.fml.common.event;

import java.util.Map;

import net.minecraft.command.ICommand;

public class FMLServerStartingEvent {
	private final Map<String, ICommand> commands;

	public FMLServerStartingEvent(Map<String, ICommand> commands) { this.commands = commands; }

	public void registerServerCommand(ICommand command) { commands.put(command.func_71517_b(), command); }
}
