package com.selnorio.common;

import java.io.Serializable;

/**
 * This exception is thrown when a state change initiated by the user is vetoed.
 */
public class AtUserActionVetoException extends Throwable implements Serializable {
	/**
	 * This extends Throwable directly, so a catch of Exception does not catch it.
	 */
	public AtUserActionVetoException() {
	}

	public AtUserActionVetoException(String message) {
		super(message);
	}
}
