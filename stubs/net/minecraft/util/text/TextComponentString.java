// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraft.util.text;

public class TextComponentString implements ITextComponent {
	private final String text;

	public TextComponentString(String text) { this.text = text; }

	@Override
	public String func_150260_c() { return text; }

	@Override
	public String toString() { return text; }
}
