/*
 * Checked exception that carries only a message string, with no cause.
 */
package com.selnorio.exceptions;

public class AtSecurityException extends Exception {

	public AtSecurityException(String msg) {
		super(msg);
	}
}
