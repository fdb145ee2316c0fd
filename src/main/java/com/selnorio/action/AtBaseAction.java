package com.selnorio.action;

import java.awt.Component;

import javax.swing.Icon;

/**
 * The class that all actions within this framework extend. At the moment, this
 * extends directly from AtAbstractAction with no further functionality.
 * 
 */
public abstract class AtBaseAction extends AtAbstractAction {
	/**
	 * Each constructor passes its arguments unchanged to the matching AtAbstractAction
	 * constructor.
	 */
	public AtBaseAction(String resourcetag) {
		super(resourcetag);
	}

	public AtBaseAction(Component parent, String resourcetag) {
		super(parent, resourcetag);
	}

	public AtBaseAction(String resourcetag, Icon smicon, Icon lgicon) {
		super(resourcetag, smicon, lgicon);
	}

	public AtBaseAction(Component parent, String resourcetag, Icon smicon, Icon lgicon) {
		super(parent, resourcetag, smicon, lgicon);
	}
}
