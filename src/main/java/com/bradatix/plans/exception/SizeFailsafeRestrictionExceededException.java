/*
 * Checked exception for a size limit being exceeded. It has no fixed message, so every constructor
 * passes its arguments straight to Exception.
 */
package com.bradatix.plans.exception;

public class SizeFailsafeRestrictionExceededException extends Exception {
	private static final long serialVersionUID = -1687178317255750581L;

	public SizeFailsafeRestrictionExceededException() {
		
	}
	public SizeFailsafeRestrictionExceededException(String error) {
		super(error);		
	}
	
	public SizeFailsafeRestrictionExceededException(Throwable throwable) {
		super(throwable);		
	}
	
	public SizeFailsafeRestrictionExceededException(String error, Throwable throwable) {
		super(error, throwable);		
	}
}
