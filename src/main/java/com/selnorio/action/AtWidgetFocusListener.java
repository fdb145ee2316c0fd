package com.selnorio.action;

import com.selnorio.swing.AtWidget;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse listener that tracks whether the mouse is over a widget and
 * repaints the widget whenever this changes.
 * 
 */
public class AtWidgetFocusListener extends MouseAdapter {
	// True while the mouse is over the widget
	private boolean focus = false;

	protected AtWidget widget = null;

	// Constructor taking the widget to repaint
	public AtWidgetFocusListener(AtWidget widget) {
		this.widget = widget;
	}

	/**
	 * Repainting after each change lets the widget draw the new hover state, which it can read
	 * from isFocusGained.
	 */
	public void mouseEntered(MouseEvent e) {
		this.focus = true;
		this.widget.repaint();
	}

	public void mouseExited(MouseEvent e) {
		this.focus = false;
		this.widget.repaint();
	}

	// Whether the mouse is currently over the widget
	public boolean isFocusGained() {
		return this.focus;
	}

}
