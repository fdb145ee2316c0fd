package com.selnorio.action;

import java.awt.Rectangle;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.io.Serializable;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

/**
 * Scrolls a component inside a scroll pane by a fixed number of pixels for each wheel event, and
 * registers itself on that component when constructed.
 */
public class AtMouseWheelListener implements MouseWheelListener, Serializable {
	protected JComponent compToListen;

	protected JScrollPane compScroller;

	protected int unitToScroll;

	public AtMouseWheelListener(JComponent comp, JScrollPane compScroller, int unitToScroll) {
		compToListen = comp;
		this.compScroller = compScroller;
		this.unitToScroll = unitToScroll;
		// Registration happens in the constructor, so creating an instance is enough to enable
		// wheel scrolling.
		compToListen.addMouseWheelListener(this);
	}

	public void mouseWheelMoved(MouseWheelEvent e) {
		Rectangle visibleRect = compToListen.getVisibleRect();
		int scrollAmt = e.getUnitsToScroll();
		// Only the direction of the wheel is used; the step is always unitToScroll
		if (scrollAmt > 0)
			visibleRect.y += unitToScroll;
		else
			visibleRect.y -= unitToScroll;
		// The rectangle is in the component's own coordinates, so the component itself asks the
		// viewport of its scroll pane to show it.
		compToListen.scrollRectToVisible(visibleRect);
	}

}
