package com.bradatix.plans.enums;

/**
 * How the builder clears the space before a plan is built.
 */
public enum ClearMethod {
	NONE, CLEAR_TREES, FLATTEN, COMPONENT_CLEAR_TREES, COMPONENT_FLATTEN;
}
