package com.selnorio.action;

import java.awt.event.ActionEvent;

import javax.swing.text.JTextComponent;

/**
 * Paste action that can be applied to all text based components. The clipboard
 * contents replace the range given by the selection start and end.
 * 
 */
public class AtPasteAction extends AtBaseAction {
	/**
	 * Both selection offsets default to 0, so without the setters the paste is inserted at the
	 * start of the text.
	 */
	protected int selectionStart;

	protected int selectionEnd;

	protected JTextComponent ui = null;

	public AtPasteAction(JTextComponent ui) {
		super("pasteAction_NAME");
		this.ui = ui;
		putValue(SHORT_DESCRIPTION, resource.getText("pasteAction_TOOLTIP"));
		putValue(LONG_DESCRIPTION, resource.getText("pasteAction_CONTEXT_HELP"));
	}

	public void setSelectionStart(int selectionStart) {
		this.selectionStart = selectionStart;
	}

	public int getSelectionStart() {
		return this.selectionStart;
	}

	public int getSelectionEnd() {
		return this.selectionEnd;
	}

	public void setSelectionEnd(int selectionEnd) {
		this.selectionEnd = selectionEnd;
	}

	/**
	 * The stored range is selected first, so the pasted clipboard text replaces exactly that
	 * range.
	 */
	public void actionPerformed(ActionEvent evt) {
		ui.select(getSelectionStart(), getSelectionEnd());
		ui.paste();
	}
}
