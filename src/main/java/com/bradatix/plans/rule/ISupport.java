package com.bradatix.plans.rule;

import com.bradatix.plans.enums.SupportDirection;

/**
 * A direction plus an integer factor; Support sets the factor to 100 when built with no arguments.
 */
public interface ISupport  {

	int getFactor();
	void setFactor(int factor);
	
	/**
	 * @return the direction
	 */
	SupportDirection getDirection();
	/**
	 * @param direction the direction to set
	 */
	void setDirection(SupportDirection direction);

}
