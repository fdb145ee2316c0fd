package com.selnorio.event;

import com.selnorio.interfaces.AtPopup;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.Serializable;

/**
 * AtPopupAdapter shows an AtPopup when the right mouse button triggers a popup.
 */
public class AtPopupAdapter	implements MouseListener,Serializable {
	/**
	 * The popup target must not be null, since the handlers call it without a check.
	 */
	protected  AtPopup popup;

	/**
	 * The constructor of the class.
	 * @param popup - an AtPopup instance.
	 */
	public AtPopupAdapter(AtPopup popup){
		this.popup = popup;
	}
	 /**
	 * mouseReleased event. 
	 * Shows the popup if the event is a right-button popup trigger.
	 * @param evt - A MouseEvent attributed to this event.
	 * @see java.awt.event.MouseEvent
	 */
	public void mouseReleased(MouseEvent evt){
		// Both pressed and released are handled because which of the two reports isPopupTrigger
		// differs by platform; the button-3 mask additionally requires the right button.
		if((evt.getModifiers() & InputEvent.BUTTON3_MASK) == InputEvent.BUTTON3_MASK) {
			if (evt.isPopupTrigger()){
				popup.popup(evt);
			}
		}
	} 

	 /**
	 * mousePressed event. 
	 * Shows the popup if the event is a right-button popup trigger.
	 * @param evt - A MouseEvent attributed to this event.
	 * @see java.awt.event.MouseEvent
	 */
	public void mousePressed(MouseEvent evt){
		// The same test as on release; a press that is not a trigger is left to the release
		// handler.
		if((evt.getModifiers() & InputEvent.BUTTON3_MASK) == InputEvent.BUTTON3_MASK) {
			if (evt.isPopupTrigger()){
				popup.popup(evt);
			}
		}
		}
	/**
	 * mouseExited event. 
	 * Does nothing.
	 * @param evt - A MouseEvent attributed to this event.
	 * @see java.awt.event.MouseEvent
	 */
	public void mouseExited(MouseEvent evt){}

	/**
	 * mouseEntered event. 
	 * Does nothing.
	 * @param evt - A MouseEvent attributed to this event.
	 * @see java.awt.event.MouseEvent
	 */
	public void mouseEntered(MouseEvent evt){}
	
	/**
	 * mouseClicked event. 
	 * Does nothing.
	 * @param evt - A MouseEvent attributed to this event.
	 * @see java.awt.event.MouseEvent
	 */
	public void mouseClicked(MouseEvent evt){}
	
}
