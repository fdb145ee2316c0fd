package com.selnorio.action;

import java.awt.event.ActionEvent;

import javax.swing.text.JTextComponent;

/**
 * Clear action that can be applied to all text based components. 
 * The whole text is removed if the component is editable.
 * 
 */
public class AtClearAction extends AtBaseAction {
	protected JTextComponent ui = null;

	public AtClearAction(JTextComponent ui) {
		super("clearAction_NAME");
		this.ui = ui;
		putValue(SHORT_DESCRIPTION, resource.getText("clearAction_TOOLTIP"));
		putValue(LONG_DESCRIPTION, resource.getText("clearAction_CONTEXT_HELP"));
	}

	/**
	 * Select all comes first, so a read-only component ends up with its whole text selected and
	 * nothing removed.
	 */
	public void actionPerformed(ActionEvent evt) {
		ui.selectAll();
		if (ui.isEditable()) {
			ui.replaceSelection("");
		}
	}
}
