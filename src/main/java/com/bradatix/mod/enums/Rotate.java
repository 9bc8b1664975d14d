/*
 * Four rotation amounts in quarter-turn steps, starting with no rotation.
 */
package com.bradatix.mod.enums;

@Deprecated
public enum Rotate {
	NO_ROTATE, ROTATE_90, ROTATE_180, ROTATE_270;
}
