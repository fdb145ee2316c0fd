package com.selnorio.action;

import java.awt.event.ActionEvent;

import javax.swing.text.JTextComponent;

/**
 * Copy action that can be applied to all text based components. 
 * The whole text is copied to the clipboard.
 * 
 */
public class AtCopyAction extends AtBaseAction {
	protected JTextComponent ui = null;

	public AtCopyAction(JTextComponent text) {
		super("copyAction_NAME");
		ui = text;
		putValue(SHORT_DESCRIPTION, resource.getText("copyAction_TOOLTIP"));
		putValue(LONG_DESCRIPTION, resource.getText("copyAction_CONTEXT_HELP"));
	}

	/**
	 * The whole text is selected before copying, so any earlier selection is replaced.
	 */
	public void actionPerformed(ActionEvent evt) {
		ui.selectAll();
		ui.copy();
	}
}
