package com.selnorio.action;

import java.awt.event.ActionEvent;

import javax.swing.text.JTextComponent;

/**
 * Cut action that can be applied to all text based components. 
 * The whole text is cut to the clipboard.
 * 
 */
public class AtCutAction extends AtBaseAction {
	protected JTextComponent ui = null;

	public AtCutAction(JTextComponent ui) {
		super("cutAction_NAME");
		this.ui = ui;
		putValue(SHORT_DESCRIPTION, resource.getText("cutAction_TOOLTIP"));
		putValue(LONG_DESCRIPTION, resource.getText("cutAction_CONTEXT_HELP"));
	}

	/**
	 * The cut covers the whole text rather than the user's current selection.
	 */
	public void actionPerformed(ActionEvent evt) {
		ui.selectAll();
		ui.cut();
	}
}
