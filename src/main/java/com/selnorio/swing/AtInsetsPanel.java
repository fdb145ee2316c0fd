package com.selnorio.swing;

import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * <P>
 * <code>AtInsetsPanel</code> is a panel with rectangular inset area around
 * the panel area.
 */
public class AtInsetsPanel extends JPanel {

    /**
     * Returned as-is by getInsets, so layout places children inside it. Changes to this object
     * change the panel.
     */
    protected Insets insets;

    /**
     * Uses the default 5-pixel insets, then installs the given layout.
     */
    public AtInsetsPanel(LayoutManager l) {
        this(new Insets(5, 5, 5, 5));
        super.setLayout(l);
    }

    public AtInsetsPanel() {
        this(new Insets(5, 5, 5, 5));
    }

    /**
     * Creates a panel that automatically inserts the specified insets around
     * its children instead of using the layout insets.
     */
    public AtInsetsPanel(Insets insets) {
        this.insets = insets;
    }

    public Insets getInsets() {
        return insets;
    }

    /**
     * Takes effect at the next layout of the panel.
     */
    public void setInsets(Insets insets) {
        this.insets = insets;
    }

}
