/*
 * Empty proxy hooks for registration that the client proxy can override.
 */
package com.bradatix.dungeons;

public class CommonProxy {
	public void registerRenderers() {}
	
	public void registerBlocks() {}
	
	public void registerItems() {}
	
	public void registerTileEntities() {}
}
