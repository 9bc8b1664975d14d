package com.bradatix.mod.version;

import com.bradatix.mod.ModUtilsApi;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URL;

/**
 * Reads a mod's published version list: a JSON array of {"minecraft": "1.9.4", "mod": "1.0.4"}.
 */
public class VersionChecker {

	/**
	 * @return the mod version listed for the given Minecraft version, or null when there is none
	 *         or the list cannot be read
	 */
	public static BuildVersion getVersion(String url, BuildVersion minecraftVersion) {
		try {
			VersionPackage[] packages = new ObjectMapper().readValue(new URL(url), VersionPackage[].class);
			for (VersionPackage p : packages) {
				if (minecraftVersion.equals(p.getMinecraft())) {
					return p.getMod();
				}
			}
		} catch (Exception e) {
			ModUtilsApi.logger.warn("Unable to read the version list at " + url + ": " + e);
		}
		return null;
	}
}
