package com.selnorio.common;

import java.awt.event.ActionEvent;
import java.io.Serializable;

/**
 * Listener for user actions (mouse or keyboard) on viewer components.
 * An implementation may veto the action by throwing AtUserActionVetoException.
 */
public interface AtViewerActionListener extends Serializable {
	/**
	 * Throwing the veto exception rejects the user's action.
	 */
	public void viewerActionPerformed(ActionEvent evt) throws AtUserActionVetoException;
}
