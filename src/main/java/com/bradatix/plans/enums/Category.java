package com.bradatix.plans.enums;

/**
 * The category a plan belongs to; plan files may use any case.
 */
public enum Category {
	ABYSS, CASTLE, MARINE, DUNGEON;
}
