package com.bradatix.plans.enums;

/**
 * How the builder fills the holes below a built plan.
 */
public enum FillMethod {
	NONE, FILL_HOLES, COMPONENT_FILL_HOLES;
}
