/*
 * Contract through which a mod exposes its instance, id, name and latest build version.
 */
package com.bradatix.mod;

import com.bradatix.mod.version.BuildVersion;

public interface IMod {
	public IMod getInstance();
	public BuildVersion getModLatestVersion();
	public String getName();
	public String getId();
}
