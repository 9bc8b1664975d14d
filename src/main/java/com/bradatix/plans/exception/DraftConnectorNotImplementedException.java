/*
 * Checked exception for a connector block whose tile entity lacks the expected interface. The
 * no-argument constructor leaves the message null, a lone string becomes the whole message, and a
 * lone cause gets the fixed message.
 */
package com.bradatix.plans.exception;

public class DraftConnectorNotImplementedException  extends Exception {
	private static final long serialVersionUID = -1687178317255750581L;
	private static final String MSG = "Tile Entity for Connector Block does not implement IDraftConnector:";	

	public DraftConnectorNotImplementedException() {
		
	}
	public DraftConnectorNotImplementedException(String error) {
		super(error);		
	}
	
	public DraftConnectorNotImplementedException(Throwable throwable) {
		super(MSG, throwable);		
	}
	
	public DraftConnectorNotImplementedException(String error, Throwable throwable) {
		// Builds the fixed message, a colon, a line separator from %n, and then the given text, so
		// the detail appears on its own line.
		super(String.format("%s:%n%s", MSG, error), throwable);		
	}
}
