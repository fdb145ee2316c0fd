/*
 * Checked exception for the framework; each of its four constructors passes message and cause
 * straight to Exception.
 */
package com.selnorio.common;

public class AtException extends Exception {

	public AtException() {
		super();
	}
	
	public AtException(String message) {
		super(message);
	}
	
	public AtException(String message, Throwable cause) {
		super(message, cause);
	}
	
	public AtException(Throwable cause) {
		super(cause);
	}
}
