package com.selnorio.interfaces;

import com.selnorio.swing.AtColorSelectionChangeEvent;

import java.io.Serializable;

/**
 * 
 * Defines the interface for an object that listens to changes in color 
 * selections. 
 * @see com.selnorio.swing.AtColorSelectionChangeEvent
 */

public interface AtColorSelectionChangeListener extends Serializable { 
   
	/**
	 * Called when the color selection is modified.
	 * @param evt - an AtColorSelectionChangeEvent instance.
	 * @see com.selnorio.swing.AtColorSelectionChangeEvent
	 */
	public void colorSelectionChanged(AtColorSelectionChangeEvent evt);
}
