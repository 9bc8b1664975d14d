/*
 * Checked exception raised when a named class cannot serve as a filename generator. A cause alone
 * gets the fixed message, and a string alone is used as is.
 */
package com.bradatix.plans.exception;

public class InvalidFilenameGeneratorException extends Exception {

	private static final long serialVersionUID = -1687178317255750581L;
	private static final String MSG = "The class name is not a valid IFilenameGenerator:";	

	public InvalidFilenameGeneratorException() {
		
	}
	public InvalidFilenameGeneratorException(String error) {
		super(error);		
	}
	
	public InvalidFilenameGeneratorException(Throwable throwable) {
		super(MSG, throwable);		
	}
	
	public InvalidFilenameGeneratorException(String error, Throwable throwable) {
		// Puts the fixed message first, then a colon, a %n line separator and the caller's detail.
		super(String.format("%s:%n%s", MSG, error), throwable);		
	}
}
