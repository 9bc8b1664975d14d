package com.bradatix.plans.enums;

/**
 * The kind of node a plan is in a labyrinth.
 */
public enum Type {
	GATEWAY, ROOM, PASSAGE, LEVELER, BOSS, CHAMBER, VAULT, BRIDGE;
}
