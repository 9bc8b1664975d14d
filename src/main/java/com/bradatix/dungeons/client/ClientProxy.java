/*
 * Client proxy: registerRenderers delegates to registerItemRenderers, whose body is empty, so no
 * renderers are registered.
 */
package com.bradatix.dungeons.client;

import com.bradatix.dungeons.CommonProxy;

public class ClientProxy extends CommonProxy {

	@Override
	public void registerRenderers() {
		// render all the items
		registerItemRenderers();
	}

	public void registerItemRenderers() {
	}
}
