/*
 * Extends the plans file handler so that its JSON mapper treats ILevelGen values as LevelGen
 * through the LevelGenMixin annotations, whichever constructor builds it.
 */
package com.bradatix.labyrinths.io;

import com.bradatix.labyrinths.ILevelGen;
import com.bradatix.labyrinths.json.LevelGenMixin;
import com.bradatix.plans.config.IJsonMixinConfig;
import com.bradatix.plans.io.PlansFileHandler;

public class LabyrinthsFileHandler extends PlansFileHandler {

	public LabyrinthsFileHandler() {
		super();
		// Runs after super() so that the base mapper already exists; both constructors must
		// register the same mixin, or JSON handling would differ by constructor.
		super.getMapper().addMixInAnnotations(ILevelGen.class, LevelGenMixin.class);
	}
	
	public LabyrinthsFileHandler(IJsonMixinConfig config) {
		super(config);
		super.getMapper().addMixInAnnotations(ILevelGen.class, LevelGenMixin.class);
	}
}
