package com.bradatix.dungeons.enums;

/**
 * How a plan's spawner is handled once a dungeon is built: kept as a vanilla mob spawner, or
 * replaced by a one-time spawner for its mobs or for one boss.
 */
public enum SpawnerType {
	VANILLA, ONE_TIME, BOSS;
}
