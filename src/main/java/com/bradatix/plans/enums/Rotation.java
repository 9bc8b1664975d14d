/*
 * Three rotation amounts in quarter turns; there is no constant for zero rotation.
 */
package com.bradatix.plans.enums;

@Deprecated
public enum Rotation {

	ROTATE_90, ROTATE_180, ROTATE_270;
}
