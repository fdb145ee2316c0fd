package com.selnorio.exceptions;

/**
 * 
 * Extends Exception
 * The exception raised when the data in the data source has been 
 * modified by someone else.
 */

public class AtDataModifiedException extends Exception {

	/**
	 * Wraps the underlying exception as the cause.
	 */
	public AtDataModifiedException(Exception ex){
		super(ex);
	}
	public AtDataModifiedException(String message){
		super(message);
	}
}
