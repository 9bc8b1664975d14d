/*
 * Checked exception for a spawner block whose tile entity lacks the expected interface. A string
 * alone is used verbatim, and a cause alone gets the fixed message.
 */
package com.bradatix.plans.exception;

public class DraftSpawnerNotImplementedException extends Exception {
	private static final long serialVersionUID = -7714563341273324194L;
	private static final String MSG = "Tile Entity for Spawner Block does not implement IDraftSpawner:";	

	public DraftSpawnerNotImplementedException() {
		
	}
	public DraftSpawnerNotImplementedException(String error) {
		super(error);		
	}
	
	public DraftSpawnerNotImplementedException(Throwable throwable) {
		super(MSG, throwable);		
	}
	
	public DraftSpawnerNotImplementedException(String error, Throwable throwable) {
		// Combines the fixed message with the caller's text on a new line after a colon, keeping
		// the cause.
		super(String.format("%s:%n%s", MSG, error), throwable);		
	}
	
}
