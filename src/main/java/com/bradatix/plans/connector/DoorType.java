package com.bradatix.plans.connector;

/**
 * The door a connector holds: SIMPLE_2 is a plain opening two blocks high.
 */
public enum DoorType {
	NONE, SIMPLE_2;
}
