package com.bradatix.plans.connector;

/**
 * The side of a plan that a connector opens to.
 */
public enum Face {
	EXTERIOR, INTERIOR;
}
