package com.bradatix.plans.enums;

/**
 * Where a container comes from: a vanilla inventory block or a draft block.
 */
public enum ContainerType {
	VANILLA, CUSTOM;
}
