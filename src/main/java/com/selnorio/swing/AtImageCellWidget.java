/*
 * Paints a single icon centered in an AtWidget cell. The icon is grayed when the cell is disabled
 * and shifted while the mouse is pressed, over a plain or selected background, with a focus
 * highlight when enabled. resetImageProperties makes gray copies from the original icon and sizes
 * the widget from it. paintComponent picks the original or gray icon from the enabled state and
 * then hands off to the inherited painting.
 */
package com.selnorio.swing;

import com.selnorio.resource.AtConstants;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.GrayFilter;
import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * <P>
 * <code>AtImageCellWidget</code> is a component that displays an icon,
 * grayed out when disabled.
 */
public class AtImageCellWidget extends AtWidget {

    /**
     * Leaves every icon null until setIcon is called; getWidgetHeight returns 0 in that state.
     */
    public AtImageCellWidget() {
    }

    public AtImageCellWidget(ImageIcon imageIcon) {
        super();
        resetImageProperties(imageIcon);
    }

    /**
     * The icon must be a non-null ImageIcon, since its image is read to make the gray copies.
     */
    private void resetImageProperties(ImageIcon imageIcon) {
        orgIcon = imageIcon;
        defaultIcon = orgIcon;
        selectedDisabledIcon = new ImageIcon(
                GrayFilter.createDisabledImage(((ImageIcon) orgIcon).getImage()));
        disabledIcon = new ImageIcon(
                GrayFilter.createDisabledImage(((ImageIcon) orgIcon).getImage()));
        // Must run after defaultIcon is set, because the width is read from it. A 16x16 icon gives
        // 16 + WIDGET_MARGIN in each direction.
        calculateWidgetSize();
    }

    protected Icon orgIcon;

    protected Icon defaultIcon;

    protected Icon selectedDisabledIcon;

    protected Icon disabledIcon;

    protected void calculateWidgetSize() {
        // Writes into the inherited pSize rather than calling a setter.
        super.pSize.width = getWidgetWidth();
        super.pSize.height = getWidgetHeight();
    }

    /**
     * Recomputes pSize, but no repaint or revalidate is requested here.
     */
    public void setIcon(ImageIcon icon) {
        resetImageProperties(icon);
    }

    public ImageIcon getIcon() {
        return (ImageIcon) orgIcon;
    }

    public void paintComponent(Graphics g) {
        // The icon is chosen again on every paint, so a change made with setEnabled shows at the
        // next repaint.
        if (!super.isEnabled()) {
            defaultIcon = disabledIcon;
        }
        else {
            defaultIcon = orgIcon;
        }
        super.paintComponent(g);
    }

    public int getWidgetWidth() {
        // Width is read from defaultIcon and height from orgIcon; the gray copy has the same size
        // as the original, so both describe the same icon.
        return defaultIcon.getIconWidth() + WIDGET_MARGIN;
    }

    public int getWidgetHeight() {
        if (orgIcon != null) {
            return orgIcon.getIconHeight() + WIDGET_MARGIN;
        }
        else {
            return 0;
        }
    }

    protected void paintForeground(Graphics2D g2d) {
        Dimension d = getSize();
        // In a 24x24 cell a 16x16 icon starts at (4,4). It is drawn at (5,5) while the mouse is
        // pressed and at (3,4) otherwise, which gives a pushed-in look.
        int start_x = (d.width / 2) - (defaultIcon.getIconWidth() / 2);
        int start_y = (d.height / 2) - (defaultIcon.getIconHeight() / 2);
        if (mousePressed) {
            g2d.drawImage(((ImageIcon) defaultIcon).getImage(), start_x + 1, start_y + 1,
                    defaultIcon.getIconWidth(), defaultIcon.getIconHeight(), this);
        }
        else {
            g2d.drawImage(((ImageIcon) defaultIcon).getImage(), start_x - 1, start_y,
                    defaultIcon.getIconWidth(), defaultIcon.getIconHeight(), this);
        }
    }

    protected void paintBackground(Graphics2D g2d) {
        Dimension d = getSize();
        // The selected state switches to the selected background color; the whole cell is filled
        // either way.
        if (isSelected()) {
            g2d.setPaint(getSelectedBackground());
        }
        else {
            g2d.setPaint(getBackground());
        }
        g2d.fill(new Rectangle(0, 0, d.width, d.height));
    }

    /**
     * Empty, so this cell draws no border of its own.
     */
    protected void paintCellBorder(Graphics2D g) {
    }

    protected void paintFocus(Graphics2D g2d) {
        // The highlight needs focus painting turned on, actual focus and an enabled cell. The fill
        // covers the whole cell and the outline uses width - 1 and height - 1 so it stays inside
        // the bounds.
        if (isFocusEnabled() && isFocusGained() && super.isEnabled()) {
            Dimension d = getSize();
            // focus highlight
            g2d.setPaint(AtConstants.BUTTON_FOCUS_BG);
            g2d.fill(new Rectangle(0, 0, d.width, d.height));
            g2d.setColor(AtConstants.BUTTON_FOCUS_BORDER);
            g2d.drawRect(0, 0, d.width - 1, d.height - 1);
        }
    }
}
