package com.bradatix.mod.enums;

/**
 * The plane a direction lies in.
 */
public enum Alignment {
	HORIZONTAL, VERTICAL;
}
