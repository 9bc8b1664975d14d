/*
 * Defines a checked exception for a failed plan build, with constructors for no detail, a message,
 * a cause, or both.
 */
package com.bradatix.plans.exception;

/**
 * Signals that building a plan failed, usually wrapping the cause.
 */
public class ConstructionFailedException extends Exception {
	private static final long serialVersionUID = 3912806421744201L;
	private static final String MSG = "Failed to construct plan:";	

	public ConstructionFailedException() {
		
	}
	public ConstructionFailedException(String error) {
		super(error);		
	}
	
	public ConstructionFailedException(Throwable throwable) {
		// With only a cause, the message is the fixed prefix.
		super(MSG, throwable);		
	}
	
	public ConstructionFailedException(String error, Throwable throwable) {
		// The format's %n puts the platform line separator between the fixed prefix and the given
		// error text.
		super(String.format("%s:%n%s", MSG, error), throwable);		
	}
}
