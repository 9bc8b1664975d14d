/*
 * Checked exception for a meta block whose tile entity lacks the expected interface. A string
 * alone is the full message, and a cause alone is paired with the fixed message.
 */
package com.bradatix.plans.exception;

public class DraftMetaNotImplementedException extends Exception {
	private static final long serialVersionUID = -1687178317255750581L;
	private static final String MSG = "Tile Entity for Meta Block does not implement IDraftMeta:";	

	public DraftMetaNotImplementedException() {
		
	}
	public DraftMetaNotImplementedException(String error) {
		super(error);		
	}
	
	public DraftMetaNotImplementedException(Throwable throwable) {
		super(MSG, throwable);		
	}
	
	public DraftMetaNotImplementedException(String error, Throwable throwable) {
		// Formats the fixed message, a colon, a %n line break and the given text.
		super(String.format("%s:%n%s", MSG, error), throwable);		
	}
}
