/*
 * Declares an empty block type with no methods to implement.
 */
package com.bradatix.plans.block;

public interface IDraftBlock {
}
