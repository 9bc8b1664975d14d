/*
 * Produces file names for plans; implementations may use the stored plan name.
 */
package com.bradatix.plans.io;

public interface IFilenameGenerator {
	public String generate();
	public String getPlanName();
	public void setPlanName(String planName);
}
