package com.bradatix.plans;

/**
 * IPlanSet is broken up into two types.
 * Zone: multiple plan sets are part of a zone (think of zones as decision trees on how the structure is built)
 * Component: multiple plans are part of a component (think of components as a piece of a structure like walls, foundation, roof).
 * Like Plan, PlanSet has properties for determining when it is chosen for construction.
 *
 */
public class ComponentPlanSet {
}
