package com.selnorio.swing;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

/**
 * Use this cell widget to display a string value to a cell
 *
 */
public class AtStringCellWidget extends AtWidget 
{
    protected String value;

    /**
     * Creates a new instance of AtStringCellWidget
     */
    public AtStringCellWidget() 
    {
        this("");
    }

    public AtStringCellWidget(String str) 
    {
        value = str;
        // The action command is taken from the initial text and is not updated by setText.
        actionCmd = value;
        calculateWidgetSize();
        // Starts with mouse handling off, so this widget only displays its value.
        setMouseEnaled(false);
    }

    protected void calculateWidgetSize() 
    {
        pSize.width = getWidgetWidth();
        pSize.height = getWidgetHeight();
    }
    
    public int getWidgetWidth() 
    {
        FontMetrics fm =getFontMetrics(getFont());
        // A null value counts as empty, as it does in paintForeground.
        return fm.stringWidth(value == null ? "" : value) + getWidgetMargin();
    }
    
    private boolean showFocusOnEmptyWidget = false;

    /**
     * Turn on or off focus painting when the widget is empty or not.
     * @param enabled true to turn on, false to turn off
     */
    public void setFocusOnEmptyWidget(boolean enabled) 
    {
        showFocusOnEmptyWidget = enabled;
    }

    /**
     * Check to see if the focus painting is enable or disable when the widget
     * is empty or not.
     * @return boolean
     */
    public boolean isFocusOnEmptyWidget() 
    {
        return showFocusOnEmptyWidget;
    }

    /**
     * Check to see if this widget empty or not.
     * @return boolean
     */
    public boolean isEmptyWidget() 
    {
        // Both null and "" count as empty.
        return value == null || value.equals("");
    }

    protected void paintForeground(Graphics2D g2d) 
    {
        Dimension d = getSize();
        FontMetrics fm = getFontMetrics(getFont());
        int fontHeight = fm.getHeight();

        String displayValue = "";
        if (value != null) 
        {
            displayValue = value;
        }
        int strWidth = fm.stringWidth(displayValue);
        // Centres the text horizontally; if the text is wider than the widget, start_x goes
        // negative and both ends are clipped.
        int start_x = (d.width/2) - (strWidth/2);
        // A third of the font height below the midpoint gives the baseline, e.g. height 20 and
        // font height 15 give y 15.
        int start_y = (d.height/2) + (fontHeight/3);

        if (isSelected()) 
        {
            g2d.setPaint(getSelectedForeground());
        }
        else 
        {
            g2d.setPaint(getForeground());
        }

        if (mousePressed) 
        {
            // A one-pixel shift down and right while pressed gives a pushed-in look.
            g2d.drawString(displayValue,start_x+1,start_y+1);
        }
        else 
        {
            g2d.drawString(displayValue,start_x,start_y);
        }
    }

    public void paintFocus(Graphics2D g2d) 
    {
        // Focus is skipped only when the widget is empty, enabled, and focus on empty is turned
        // off.
        if (!isFocusOnEmptyWidget() && isEmptyWidget() && super.isEnabled()) 
        {
            return;
        }

        super.paintFocus(g2d);
    }


    public void setText(String text) 
    {
        value = text;
        // Size is recomputed before repainting so the new text width is used for layout.
        calculateWidgetSize();

        repaint();
    }

    public String getText() 
    {
        return value;
    }
}
