package com.bradatix.mod.version;

@Deprecated
public class Version {
	private String minecraft;
	private String mod;
	
	public Version() {}
	
	/**
	 * 
	 * @param minecraft
	 * @param mod
	 */
	public Version(String minecraft, String mod) {
		// Goes through the setters, so a subclass that overrides them sees these values too.
		setMinecraft(minecraft);
		setMod(mod);
	}

	/**
	 * @return the minecraft
	 */
	public String getMinecraft() {
		return minecraft;
	}

	/**
	 * @param minecraft the minecraft to set
	 */
	public void setMinecraft(String minecraft) {
		this.minecraft = minecraft;
	}

	/**
	 * @return the mod
	 */
	public String getMod() {
		return mod;
	}

	/**
	 * @param mod the mod to set
	 */
	public void setMod(String mod) {
		this.mod = mod;
	}
}
