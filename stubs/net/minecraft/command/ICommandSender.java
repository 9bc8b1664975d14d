// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public interface ICommandSender {
	/** addChatMessage */
	void func_145747_a(ITextComponent component);

	/** getEntityWorld */
	World func_130014_f_();

	/** getCommandSenderEntity */
	Entity func_174793_f();
}
