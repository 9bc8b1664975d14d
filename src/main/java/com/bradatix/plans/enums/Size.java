package com.bradatix.plans.enums;

/**
 * The size class of a plan.
 */
public enum Size {
	SMALL, MEDIUM, LARGE;
}
