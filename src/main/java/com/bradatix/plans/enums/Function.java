package com.bradatix.plans.enums;

/**
 * What a plan does where it is built.
 */
public enum Function {
	NONE, ENTRANCE, ASCENDER, DESCENDER, PASSAGE, SPAN, ANCHOR, CHAMBER;
}
