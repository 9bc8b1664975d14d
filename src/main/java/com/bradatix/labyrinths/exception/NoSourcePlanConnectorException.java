/*
 * Checked exception signalling that a source plan has no connector; the constructors that take a
 * cause start with the fixed message, while the no-argument and message-only constructors do not
 * include it.
 */
package com.bradatix.labyrinths.exception;

public class NoSourcePlanConnectorException extends Exception {

	private static final long serialVersionUID = -4208864999399013818L;
	private static final String MSG = "Source Plan doesn not contain a connector.";
	
	public NoSourcePlanConnectorException() {
		super();
	}
	
	public NoSourcePlanConnectorException(String error) {
		super(error);
	}
	
	public NoSourcePlanConnectorException(Throwable throwable) {
		super(MSG, throwable);
	}

	public NoSourcePlanConnectorException(String error, Throwable throwable) {
		// Joins the fixed message and the caller's text with the platform line separator, so an
		// error of "bad id" becomes MSG, a newline, then "bad id".
		super(String.format("%s:%n%s", MSG, error), throwable);
	}

}
