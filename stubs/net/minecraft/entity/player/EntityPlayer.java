// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

/** The player; what is sent to it is printed and kept. */
public class EntityPlayer extends Entity implements ICommandSender {
	public final List<String> messages = new ArrayList<>();

	public EntityPlayer(String name, World world) {
		super(name, world);
	}

	@Override
	public void func_145747_a(ITextComponent component) {
		messages.add(component.func_150260_c());
		System.out.println("[to " + func_70005_c_() + "] " + component.func_150260_c());
	}

	@Override
	public World func_130014_f_() { return field_70170_p; }

	@Override
	public Entity func_174793_f() { return this; }
}
