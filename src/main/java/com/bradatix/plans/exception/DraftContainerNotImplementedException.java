/*
 * Checked exception for a container block whose tile entity lacks the expected interface. A lone
 * string is used as the full message, while a lone cause is paired with the fixed message.
 */
package com.bradatix.plans.exception;

public class DraftContainerNotImplementedException extends Exception {
	private static final long serialVersionUID = 7380820238860673745L;
	private static final String MSG = "Tile Entity for Container Block does not implement IDraftContainer:";	

	public DraftContainerNotImplementedException() {
		
	}
	public DraftContainerNotImplementedException(String error) {
		super(error);		
	}
	
	public DraftContainerNotImplementedException(Throwable throwable) {
		super(MSG, throwable);		
	}
	
	public DraftContainerNotImplementedException(String error, Throwable throwable) {
		// Joins the fixed message and the caller's text with a colon and a %n line separator,
		// keeping the cause attached.
		super(String.format("%s:%n%s", MSG, error), throwable);		
	}
}
