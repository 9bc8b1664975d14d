/*
 * Parses dotted three-part version numbers and orders them, comparing each part as a number.
 */
package com.bradatix.mod.version;

/**
 * A major.minor.build version, such as Minecraft's 1.9.4 or a mod's "1.0.4". In JSON it is that
 * string.
 */
public class BuildVersion implements Comparable<BuildVersion> {
	private final int major;
	private final int minor;
	private final int build;

	public BuildVersion(int major, int minor, int build) {
		this.major = major;
		this.minor = minor;
		this.build = build;
	}

	/**
	 * @param version such as "1.0.4"; missing parts are 0
	 */
	public BuildVersion(String version) {
		// split takes a regex, so the dot is escaped. "1.2" yields 1.2.0, and a part that is not
		// numeric throws NumberFormatException.
		String[] parts = version.trim().split("\\.");
		this.major = Integer.parseInt(parts[0]);
		this.minor = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
		this.build = parts.length > 2 ? Integer.parseInt(parts[2]) : 0;
	}

	@Override
	public int compareTo(BuildVersion o) {
		// Each part is compared as a number, so 1.10.0 ranks above 1.9.4.
		if (major != o.major) return Integer.compare(major, o.major);
		if (minor != o.minor) return Integer.compare(minor, o.minor);
		return Integer.compare(build, o.build);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof BuildVersion && compareTo((BuildVersion) obj) == 0;
	}

	@Override
	public int hashCode() {
		return (major * 31 + minor) * 31 + build;
	}

	@Override
	public String toString() {
		// Always prints three parts, so a version parsed from "1.2" prints as "1.2.0".
		return major + "." + minor + "." + build;
	}
}
