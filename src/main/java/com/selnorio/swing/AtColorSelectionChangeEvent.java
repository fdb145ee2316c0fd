package com.selnorio.swing;

import java.util.EventObject;

/**
 * The event an AtColorSelectionChangeListener receives when a color selection changes.
 * @see com.selnorio.interfaces.AtColorSelectionChangeListener
 */
public class AtColorSelectionChangeEvent extends EventObject {

    public AtColorSelectionChangeEvent(Object source) {
        super(source);
    }
}
