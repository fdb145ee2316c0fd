package com.selnorio.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * A panel to simulate a carved effect. It draws a frame of a darker and a
 * brighter line and an optional message.
 *
 */
public class AtStatusPanel extends JPanel 
{

    protected String message = null;

    /**
     * Creates a new instance of AtStatusPanel
     */
    public AtStatusPanel(String msg) 
    {
        message = msg;

        // A height of 22 leaves room for one line of text inside the two-pixel carved frame.
        setPreferredSize(new Dimension(100,22));
        // Non-opaque so the parent's background shows through; paint draws only the frame and
        // text.
        setOpaque(false);
    }

    public void setMessage(String msg)
    {
        message = msg;
    }
    
    public void paint(Graphics g) 
    {
        int w = getSize().width;
        int h = getSize().height;

        Color orgColor = g.getColor();

        Color darker = getBackground().darker();
        Color brighter = getBackground().brighter();

        FontMetrics fm = getFontMetrics(getFont());
        int text_x = 5;
        // Adding a quarter of the font height to the midpoint places the baseline so the text
        // looks vertically centred, e.g. h 22 and height 16 give y 15.
        int text_y = ((h/2) + (fm.getHeight()/4));

        g.setColor(darker);
        // Darker top and left edges with brighter bottom and right edges make the frame look
        // sunken.
        g.drawLine(1,1, w-2,1);
        g.drawLine(1,1, 1,h-2);

        g.setColor(brighter);
        g.drawLine(1,h-2, w-2,h-2);
        g.drawLine(w-2,1, w-2,h-2);

        if (message != null) 
        {
            g.setColor(getForeground());
            g.drawString(message, text_x, text_y);
        }
        // Restore the caller's colour so later painting with this Graphics is unaffected.
        g.setColor(orgColor);
    }
}
