package com.selnorio.swing;

import java.awt.Component;

import javax.swing.JPopupMenu;

/**
 * This class is a simple extension of 
 * JPopupMenu.
 *
 */
public class AtPopupMenu extends JPopupMenu {
    /**
     * the constructor
     */
    public AtPopupMenu(){
        // Uses an empty label so both constructors go through the same path.
        this("");
    }
    
    /**
     * the constructor
     * @param label the popup menu label
     */
    public AtPopupMenu(String label){
        super(label);
    }
    
    /**
     * show the popup menu at the given position.
     * 
     *  @param  where     the component which defines the coordinate
     *                    system for <code>x</code> and <code>y</code>
     *  @param  x   the <i>x</i> coordinate of the popup menu's location
     *  @param  y   the <i>y</i> coordinate of the popup menu's location
     *  @see javax.swing.JPopupMenu#show(java.awt.Component, int, int)
     */
    public void show(Component where, int x, int y){
        // Only forwards to JPopupMenu; subclasses can override this one place to change how the
        // menu opens.
        super.show(where,x,y);
    }
}
