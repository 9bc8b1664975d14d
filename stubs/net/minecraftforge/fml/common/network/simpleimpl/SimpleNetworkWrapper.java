// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraftforge.fml.common.network.simpleimpl;

/** A network channel; the stand-in server has no client to send to. */
public class SimpleNetworkWrapper {
	private final String channel;

	public SimpleNetworkWrapper(String channel) { this.channel = channel; }

	@Override
	public String toString() { return channel; }
}
