package com.selnorio.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.SystemColor;

import javax.swing.JPanel;

/**
 * This class is the UI part of displaying a week.
 * 
 *  
 */
public class AtMonthWidget extends JPanel {
    /**
     * the day of week short names to be used
     */
    protected String[] days;
    /**
     * Fixed at seven cells, so constructor and setDays both expect exactly seven names.
     */
    private AtStringCellWidget[] dayControls = new AtStringCellWidget[7];

    /**
     * The constructor
     * 
     * @param days
     *            the day names to be displayed
     */
    public AtMonthWidget(String[] days) {
        // The array is kept without a copy, so later changes by the caller show through getDays().
        this.days = days;
        setupContentPane(days);
    }

    /**
     * The method to be overwritten for subclass to implement.
     * 
     * @param days
     *            the day names to be displayed
     */
    protected void setupContentPane(String[] days) {
        setLayout(new GridLayout(1, 7));
        for (int i = 0; i < days.length; i++) {
            // Only the first letter of each name is shown; an empty name throws, and more than
            // seven names overflow dayControls.
            dayControls[i] = createMonthCell(days[i].substring(0, 1));
            add(dayControls[i]);
        }
    }

    /**
     * get the preferred size of the month value displayer
     * 
     * @return the Dimension of preferred size
     */
    public Dimension getPreferredSize() {
        // Keeps the current width and only forces the height to the cell height; needs at least
        // one cell created.
        Dimension d = super.getSize();
        // calculate preferred height
        d.height = dayControls[0].getWidgetHeight();
        return d;
    }

    /**
     * create the cell containing a day value
     * 
     * @param text
     *            the day's name
     * @return the StringWidget to be used.
     */
    protected AtStringCellWidget createMonthCell(String text) {
        AtStringCellWidget aDayControl = new AtStringCellWidget(text) {
            // White text on the gray fill painted by paintBackground.
            private Color fgColor = SystemColor.white;

            // it's gray all over - just paint the giant background

            protected void paintCellBorder(Graphics2D g) {

            }

            protected void paintBackground(Graphics2D g2d) {
                Dimension d = getSize();

                g2d.setPaint(SystemColor.gray);
                g2d.fill(new Rectangle(0, 0, d.width, d.height));
            }

            public Color getForeground() {
                return fgColor;
            }

            public boolean isMouseEnabled() {
                // Header cells do not react to the mouse.
                return false;
            }
        };

        return aDayControl;
    }

    /**
     * set the day names of this displayer
     * 
     * @param days
     *            the day names
     */
    public void setDays(String[] days) {
        this.days = days;

        for (int i = 0; i < dayControls.length; i++) {
            // Shows the full names, not the single letters from setupContentPane; needs at least
            // seven entries.
            dayControls[i].setText(days[i]);
            dayControls[i].repaint();
        }
    }

    /**
     * get the day names of this displayer
     * 
     * @return the day names of this displayer
     */
    public String[] getDays() {
        return this.days;
    }
}
