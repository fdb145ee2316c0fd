/*
 * Paints an optional icon followed by a text label, placed leading, centered or trailing by the
 * alignment field. When selected, the label area is filled with the selection background. setText
 * and setIcon each recompute a cached preferred size from the current font metrics, insets and
 * icon. getPreferredSize only returns that cache, so it stays null until one of those setters runs
 * and does not follow later font or inset changes. paintComponent saves the Graphics color and
 * font first and restores them at the end.
 */
package com.selnorio.swing;

import com.selnorio.resource.AtConstants;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.SystemColor;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JTable;

public class StringCellRenderer extends JPanel {
    public static final int CENTER = 0;
    public static final int LEADING = 10;
    public static final int TRAILING = 11;
    /**
     * Cache filled only by calculatePreferredSize; null until setText or setIcon is called.
     */
    protected Dimension prefSize = null;
    /**
     * Three pixels of padding on the left and right only, none above or below.
     */
    protected Insets insets = new Insets(0, 3, 0, 3);
    protected int alignment = CENTER;
    protected int horizontalGap = 2;
    protected JTable table;
    protected boolean selected;
    protected Object value;

    protected boolean hasFocus;
    protected int row;
    protected int col;
    protected ImageIcon icon;

    public StringCellRenderer() {

        super.setBackground(SystemColor.white);
        super.setForeground(SystemColor.black);

    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public int getAlignment() {
        return this.alignment;
    }

    public void setHorizontalGap(int hGap) {
        this.horizontalGap = hGap;
    }

    public int getHorizontalGap() {
        return this.horizontalGap;
    }

    public void setInsets(Insets insets) {
        this.insets = insets;
    }

    public Insets getInsets() {
        return this.insets;
    }

    public void setIcon(ImageIcon icon) {
        this.icon = icon;
        calculatePreferredSize();

    }

    public ImageIcon getIcon() {
        return icon;
    }

    /**
     * value is assigned only through setText in this class, so the cast holds for values set here.
     */
    public String getText() {
        return (String)value;
    }

    public void setText(String text) {
        value = text;
        calculatePreferredSize();
    }

    /**
     * Width is text width plus both side insets plus icon width plus GAP. Height is font height
     * plus top and bottom insets, raised to the icon height if that is larger. Example: 40 px
     * text, 16x16 icon, insets 0/3/0/3, font height 15 gives w = 40+3+16+3+3 = 65 and h = 15, then
     * raised to 16.
     */
    protected void calculatePreferredSize() {

        FontMetrics fm = getFontMetrics(getFont());
        String text = this.getText();
        if (text == null) {
            text = "";
        }
        int iconw = 0;
        int iconh = 0;

        if (icon != null) {
            iconw = icon.getIconWidth();
            iconh = icon.getIconHeight();

            // The gap between icon and text is counted only when there is an icon.
            iconw += GAP;
        }

        int w = fm.stringWidth(text);

        w += this.getInsets().left;
        w += iconw;
        w += this.getInsets().right;
        int h = fm.getHeight();
        h += this.getInsets().top;

        h += this.getInsets().bottom;
        if (h < iconh)
            h = iconh;

        prefSize = new Dimension(w, h);

    }

    protected Color selectionForeground = SystemColor.black;
    protected Color selectionBackground = AtConstants.SELECTION_BACKGROUND;

    public Color getSelectionBackground() {
        return selectionBackground;
    }

    public void setSelectionBackground(Color selBg) {

        selectionBackground = selBg;
    }

    public void setSelectionForeground(Color selFg) {
        this.selectionForeground = selFg;
    }

    public Color getSelectionForeground() {
        return selectionForeground;
    }

    /**
     * Returns the cached size directly; it is null before any setText or setIcon call.
     */
    public Dimension getPreferredSize() {
        return prefSize;
    }

    /**
     * Spacing between icon and label used by both sizing and painting.
     */
    private int GAP = 3;


    /**
     * Lays out from the current component size rather than the cached preferred size. Draw order
     * is background, then selection fill, then icon, then label.
     */
    public void paintComponent(Graphics g) {
        Color orgColor = g.getColor();

        Font orgFont = g.getFont();

        FontMetrics fontMetrics = getFontMetrics(getFont());
        int w = getSize().width;
        int h = getSize().height;

        int iconw = 0;
        int iconh = 0;
        if (icon != null) {
            iconw = icon.getIconWidth();
            iconh = icon.getIconHeight();

        }

        int fontHeight = fontMetrics.getHeight();

        String label = this.getText();
        int labelWidth = 0;
        // Without a label the block width is just the icon, with no GAP added.
        int iconAndLabelWidth = iconw;
        if (label != null) {
            labelWidth = fontMetrics.stringWidth(label);
            iconAndLabelWidth = iconw + GAP + labelWidth;
        }

        // The icon is vertically centered: a 16 px icon in a 20 px cell gets icony = 2.
        int iconx = 0, icony = (h - iconh) / 2;

        if (this.getAlignment() == StringCellRenderer.
            LEADING) {
            iconx = this.getInsets().left;
        } else if (this.getAlignment() == StringCellRenderer.CENTER) {
            // Centers the icon-plus-label block. With w = 100 and a 16 px icon plus 3 px GAP plus
            // 40 px label (59 total), iconx = 50 - 29 = 21. Trailing gives 100 - 3 - 59 = 38. An
            // alignment value that is none of the three constants leaves iconx at 0.
            iconx = w / 2 - iconAndLabelWidth / 2;
        } else if (this.getAlignment() == StringCellRenderer.TRAILING) {
            iconx = w - this.getInsets().right - iconAndLabelWidth;
        }

        // When label is null these defaults are never used, since the fill and the text both
        // require a label.
        int lx = GAP, ly = 0;

        if (label != null) {
            lx = iconx;
            lx += iconw;
            lx += GAP;
            // The baseline is placed at half the height plus a third of the font height to roughly
            // center the text. Example: h = 20 and fontHeight = 15 give ly = 10 + 5 = 15.
            ly = getSize().height / 2 + fontHeight / 3;
        }

        g.setColor(getBackground());
        g.fillRect(0, 0, w, h);

        if (selected && label != null) {
            g.setColor(getSelectionBackground());
            // Fills from the label start to the right edge, so the icon keeps the normal
            // background.
            g.fillRect(lx, 0, w, h);
        }

        if (icon != null)
            g.drawImage(icon.getImage(), iconx, icony, this);

        if (label != null) {
            g.setFont(getFont());

            // colorize the foreground color depending on whether the cell is
            // selected or not.
            if (selected)
                g.setColor(getSelectionForeground());
            else
                g.setColor(getForeground());

            g.drawString(label, lx, ly);

        }
        // Restores the caller's color and font so later painting on the same Graphics is
        // unaffected.
        g.setColor(orgColor);
        g.setFont(orgFont);

    }
}
