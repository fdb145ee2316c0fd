package com.selnorio.action;

import com.selnorio.resource.AtImageList;
import com.selnorio.resource.AtResource;
import com.selnorio.utils.AtCommonResource;

import java.awt.Component;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.KeyStroke;

/**
 * This is the generic base class that all actions in this framework
 * extend. This protects the developers from needing to know and understand the
 * details of the resource resolver. The action name, mnemonic and accelerator
 * key are taken from the message resource, and icons of different sizes can be
 * associated with the action.
 * 
 */
public abstract class AtAbstractAction extends AbstractAction {
	public static final String LARGE_ICON = "LARGE_ICON";
	public static final String MNEMONIC = "MNEMONIC_CHAR";
	public static final String ACCELERATOR_KEY = "AcceleratorKey";
	protected AtResource resource = AtCommonResource.MESSAGE_RESOURCE;
	protected AtImageList images = AtImageList.IMAGE_LIST;
	protected Component parent ;

	/**
	 * Sets the name, mnemonic and accelerator key of the action from the
	 * Message Resource.
	 */
	public AtAbstractAction(String resourcetag) {
		// The name passed to the superclass is the resource text for the tag, and the mnemonic and
		// accelerator are then read from the same tag.
		super(AtCommonResource.MESSAGE_RESOURCE.getText(resourcetag));
		processResourceTag(resourcetag);
	}

	/**
	 * Sets the name, mnemonic and accelerator key of the action from the
	 * Message Resource and the parent component for dialogs.
	 */
	public AtAbstractAction(Component parent, String resourcetag) {
		// The parent is stored only after the resource tag is processed, so it is still null while
		// the mnemonic and accelerator are being set.
		super(AtCommonResource.MESSAGE_RESOURCE.getText(resourcetag));
		processResourceTag(resourcetag);
		this.parent = parent;
	}

	/**
	 * Sets the name, mnemonic and accelerator key of the action from the
	 * Message Resource and the small icon.
	 */
	public AtAbstractAction(String resourcetag, Icon smicon, Icon lgicon) {
		// Only the small icon is passed to the superclass as the action's small icon.
		super(AtCommonResource.MESSAGE_RESOURCE.getText(resourcetag), smicon);
		processResourceTag(resourcetag);
		setLargeIcon(lgicon);
	}

	/**
	 * Sets the name, mnemonic and accelerator key of the action from the
	 * Message Resource, the small icon and the parent component for dialogs.
	 */
	public AtAbstractAction(Component parent, String resourcetag, Icon smicon, Icon lgicon) {
		super(AtCommonResource.MESSAGE_RESOURCE.getText(resourcetag), smicon);
		processResourceTag(resourcetag);
		setLargeIcon(lgicon);
		this.parent = parent;
	}

	/**
	 * Sets a large sized icon for the action. This icon is defined by the 
	 * LARGE_ICON constant field. 
	 */
	public void setLargeIcon(Icon lgicon) {
		// LARGE_ICON is this class's own key and is separate from Swing's standard icon keys.
		putValue(AtAbstractAction.LARGE_ICON, lgicon);
	}

	/**
	 * Returns the large icon associated with the action if defined. 
	 * If it should exist, it will be associated with the action by defining
	 * as the value at a key specified by the LARGE_ICON constant field. 
	 */
	public Icon getLargeIcon() {
		// Returns null when no large icon has been put; a non-Icon value under this key causes a
		// ClassCastException.
		return (Icon) getValue(LARGE_ICON);
	}

	/**
	 * Sets a small sized icon for the action.
	 */
	public void setSmallIcon(Icon smicon) {
		putValue(SMALL_ICON, smicon);
	}

	/**
	 * A private method for processing all the information that is contained
	 * within a resource tag so that these can be used correctly within
	 * an action.
	 */
	private void processResourceTag(String resourcetag) {
		// The mnemonic is read through the instance field, which is already initialised to the
		// shared message resource when a constructor calls this method.
		char mn = resource.getMnemonic(resourcetag);
		KeyStroke k = resource.getShortcut(resourcetag);	
		// A space character means no mnemonic is defined, so nothing is stored under MNEMONIC.
		if(mn != ' ') {
			putValue(MNEMONIC,new Character(mn));
		}	
		
		// The accelerator key is stored only when the resource defines a shortcut.
		if(k != null) {
			putValue(ACCELERATOR_KEY,k);
		}		
	}
}
