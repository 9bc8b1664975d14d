package com.bradatix.plans.enums;

/**
 * The directions in which a block needs or gives support.
 */
public enum SupportDirection {
	UP, HORIZONTAL;
}
