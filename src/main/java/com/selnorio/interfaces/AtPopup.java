package com.selnorio.interfaces;

import java.awt.event.MouseEvent;
import java.io.Serializable;

/**
 * 
 * Defines the interface for an object that listens to popup menu events. 
 * It defines pop-up menu items
 * 
 * @see com.selnorio.event.AtPopupAdapter
 */


public interface AtPopup extends Serializable {	

	/**
	 * 
	 * Initializes and displays pop-up menu items. This method takes an event as an argument.
	 * 
	 * @param evt - A MouseEvent (event listener) that initiates the event of the pop-ups behavior.
	 * @see java.awt.event.MouseEvent
	 */
	void popup(MouseEvent evt);
}
