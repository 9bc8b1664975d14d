package com.bradatix.mod.version;

/**
 * Pairs the Minecraft and mod BuildVersion values. Both are null after the no-arg constructor.
 */
public class VersionPackage {
	private BuildVersion minecraft;
	private BuildVersion mod;
	
	public VersionPackage() {}
	
	/**
	 * 
	 * @param minecraft
	 * @param mod
	 */
	public VersionPackage(BuildVersion minecraft, BuildVersion mod) {
		// Assigns the fields directly, bypassing the setters, unlike Version's constructor.
		this.minecraft = minecraft;
		this.mod = mod;
	}

	/**
	 * @return the minecraft
	 */
	public BuildVersion getMinecraft() {
		return minecraft;
	}

	/**
	 * @param minecraft the minecraft to set
	 */
	public void setMinecraft(BuildVersion minecraft) {
		this.minecraft = minecraft;
	}

	/**
	 * @return the mod
	 */
	public BuildVersion getMod() {
		return mod;
	}

	/**
	 * @param mod the mod to set
	 */
	public void setMod(BuildVersion mod) {
		this.mod = mod;
	}

	
}
