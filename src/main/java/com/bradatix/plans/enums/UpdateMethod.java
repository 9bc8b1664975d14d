package com.bradatix.plans.enums;

/**
 * How the builder places a plan's blocks.
 */
public enum UpdateMethod {
	BOTTOM_UP;
}
