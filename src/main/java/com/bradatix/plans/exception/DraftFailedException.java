/*
 * Checked exception for a plan draft that could not be made. A plain string replaces the fixed
 * message, while a cause gets it.
 */
package com.bradatix.plans.exception;

public class DraftFailedException extends Exception {
	private static final long serialVersionUID = -1687178317255750581L;
	private static final String MSG = "Failed to draft plan:";	

	public DraftFailedException() {
		
	}
	public DraftFailedException(String error) {
		super(error);		
	}
	
	public DraftFailedException(Throwable throwable) {
		super(MSG, throwable);		
	}
	
	public DraftFailedException(String error, Throwable throwable) {
		// Puts the fixed message first and the detail on the next line after a colon.
		super(String.format("%s:%n%s", MSG, error), throwable);		
	}
}
