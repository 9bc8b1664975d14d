/*
 * Checked exception for a rule processor class that cannot be used. A plain string is the whole
 * message, while a cause alone is paired with the fixed message.
 */
package com.bradatix.plans.exception;

public class InvalidRuleProcessorException extends Exception {

	private static final long serialVersionUID = -1687178317255750581L;
	private static final String MSG = "The class name is not a valid IFilenameGenerator:";
	
	public InvalidRuleProcessorException() {
		
	}
	public InvalidRuleProcessorException(String error) {
		super(error);		
	}
	
	public InvalidRuleProcessorException(Throwable throwable) {
		super(MSG, throwable);		
	}
	
	public InvalidRuleProcessorException(String error, Throwable throwable) {
		// Formats the fixed message, a colon, a line separator and the given text into one
		// message.
		super(String.format("%s:%n%s", MSG, error), throwable);		
	}
}
