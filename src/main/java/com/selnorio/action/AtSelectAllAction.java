package com.selnorio.action;

import java.awt.event.ActionEvent;

import javax.swing.text.JTextComponent;

/**
 * SelectAll action that can be applied to all text based components. 
 * 
 */
public class AtSelectAllAction extends AtBaseAction {
	protected JTextComponent ui = null;

	public AtSelectAllAction(JTextComponent ui) {
		super("selectAllAction_NAME");
		this.ui = ui;
		putValue(SHORT_DESCRIPTION, resource.getText("selectAllAction_TOOLTIP"));
		putValue(LONG_DESCRIPTION, resource.getText("selectAllAction_CONTEXT_HELP"));
	}

	/**
	 * Selects the whole text without copying it or changing it.
	 */
	public void actionPerformed(ActionEvent evt) {
		ui.selectAll();
	}
}
