/*
 * Checked exception for a block missing the expected annotation. A string alone replaces the fixed
 * message, and a cause alone gets it.
 */
package com.bradatix.plans.exception;

public class NonBaseBlockException extends Exception {
	private static final long serialVersionUID = -1687178317255750581L;
	private static final String MSG = "Block is not annotated with @Base.";	

	public NonBaseBlockException() {
		
	}
	public NonBaseBlockException(String error) {
		super(error);		
	}
	
	public NonBaseBlockException(Throwable throwable) {
		super(MSG, throwable);		
	}
	
	public NonBaseBlockException(String error, Throwable throwable) {
		// Joins the fixed message and the detail with a colon and a %n line break.
		super(String.format("%s:%n%s", MSG, error), throwable);		
	}
}
