package com.bradatix.plans.rule;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.bradatix.plans.enums.SupportDirection;

@JsonPropertyOrder({"direction", "factor"})
public class Support implements ISupport{
	private SupportDirection direction;
	// weight the provider has to allow a connection to a rule. Defaults to 100%.
	private int factor;
	
	// The direction starts null.
	public Support() {
		// default to 100%
		setFactor(100);
	}
	
	/**
	 * @param direction
	 * @param factor
	 */
	public Support(SupportDirection direction, int factor) {
		// Unlike the no-arg constructor, this one takes the factor as given, with no default.
		setDirection(direction);
		setFactor(factor);
	}
	
	/**
	 * Copy constructor.
	 * @param support
	 */
	public Support(ISupport support) {
		// The direction is an enum constant, so sharing it with the source equals copying it.
		setDirection(support.getDirection());
		setFactor(support.getFactor());
	}

	/**
	 * @return the factor
	 */
	@Override
	public int getFactor() {
		return factor;
	}

	/**
	 * @param factor the factor to set
	 */
	@Override
	public void setFactor(int factor) {
		this.factor = factor;
	}

	@Override
	public String toString() {
		return "Support [direction=" + direction + ", factor=" + factor + "]";
	}

	/**
	 * @return the direction
	 */
	@Override
	public SupportDirection getDirection() {
		return direction;
	}

	/**
	 * @param direction the direction to set
	 */
	@Override
	public void setDirection(SupportDirection direction) {
		this.direction = direction;
	}
	
	
}
