/*
 * Checks the cell widgets by painting them into images with paint and reading single pixels, and
 * by dispatching synthetic mouse events straight to them. AtMonthWidget is checked as seven
 * AtStringCellWidget children. The string and image widgets are checked as action sources that
 * fire only on a plain left click while enabled. StringCellRenderer is checked as a label whose
 * preferred width and icon position follow fixed three-pixel gaps.
 */
package com.selnorio.swing;

import static com.selnorio.SwingTestSupport.paint;
import static org.junit.Assert.*;

import com.selnorio.resource.AtConstants;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.SystemColor;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

import org.junit.Test;

public class CellWidgetsTest {

    /**
     * A solid red 16 by 16 icon, so a pixel scan can find where it was drawn.
     */
    private static ImageIcon redIcon() {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.RED);
        g.fillRect(0, 0, 16, 16);
        g.dispose();
        return new ImageIcon(img);
    }

    private static MouseEvent click(AtWidget w, int modifiers) {
        // A single click at (3, 3) inside the widget, carrying the given button and key masks.
        return new MouseEvent(w, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), modifiers, 3, 3, 1, false);
    }

    @Test
    public void monthWidgetShowsSevenGrayInitialsThenFullNames() {
        String[] days = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
        AtMonthWidget week = new AtMonthWidget(days);
        assertEquals(7, week.getComponentCount());
        AtStringCellWidget first = (AtStringCellWidget) week.getComponent(0);
        // Before setDays runs, each child shows only the first letter of its day, painted in gray.
        assertEquals("S", first.getText());
        assertEquals(SystemColor.gray.getRGB(), paint(first, 30, 20).getRGB(1, 1));
        week.setDays(days);
        assertEquals("Wednesday", ((AtStringCellWidget) week.getComponent(3)).getText());
    }

    @Test
    public void aPlainLeftClickNotifiesEachListenerOnce() {
        AtStringCellWidget widget = new AtStringCellWidget("Go");
        List<String> heard = new ArrayList<>();
        widget.addActionListener(e -> heard.add("first " + e.getActionCommand()));
        widget.addActionListener(e -> heard.add("second " + e.getActionCommand()));
        widget.dispatchEvent(click(widget, InputEvent.BUTTON1_MASK));
        // Listeners hear the click in the order they were added, and the action command carries
        // the widget text.
        assertEquals(List.of("first Go", "second Go"), heard);

        AtImageCellWidget icon = new AtImageCellWidget(redIcon());
        icon.setActionCommand("open");
        icon.addActionListener(e -> heard.add(e.getActionCommand()));
        icon.dispatchEvent(click(icon, InputEvent.BUTTON1_MASK));
        // The index is 2 because the two text-widget entries come first; the image widget reports
        // the command set on it.
        assertEquals("open", heard.get(2));
    }

    @Test
    public void otherClicksAndADisabledWidgetNotifyNobody() {
        AtStringCellWidget widget = new AtStringCellWidget("Go");
        List<String> heard = new ArrayList<>();
        widget.addActionListener(e -> heard.add(e.getActionCommand()));
        // Shift with the left button, and then a right click, are both ignored.
        widget.dispatchEvent(click(widget, InputEvent.BUTTON1_MASK | InputEvent.SHIFT_MASK));
        widget.dispatchEvent(click(widget, InputEvent.BUTTON3_MASK));
        widget.setEnabled(false);
        widget.dispatchEvent(click(widget, InputEvent.BUTTON1_MASK));
        assertEquals(List.of(), heard);
    }

    @Test
    public void hoverPaintsTheFocus() {
        AtStringCellWidget widget = new AtStringCellWidget("Go");
        widget.setFocusEnabled(true);
        // Column 3 lies just inside the left edge, and column 2 is where the focus border is
        // drawn.
        int plain = paint(widget, 40, 20).getRGB(3, 10);
        widget.dispatchEvent(new MouseEvent(widget, MouseEvent.MOUSE_ENTERED, 0, 0, 3, 3, 0, false));
        assertTrue(widget.isFocusGained());
        BufferedImage hovered = paint(widget, 40, 20);
        assertNotEquals(plain, hovered.getRGB(3, 10));
        assertEquals(widget.getFocusBorderColor().getRGB(), hovered.getRGB(2, 10));
        // The exit point x = 50 lies outside the 40-pixel width.
        widget.dispatchEvent(new MouseEvent(widget, MouseEvent.MOUSE_EXITED, 0, 0, 50, 3, 0, false));
        assertEquals(plain, paint(widget, 40, 20).getRGB(3, 10));
    }

    /**
     * paintCellBorder draws onto a fresh RGB image, which starts black, so the top row at x = 10
     * is either the grid color or still black.
     */
    private static int borderTop(AtWidget widget) {
        widget.setSize(40, 20);
        BufferedImage img = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
        widget.paintCellBorder(img.createGraphics());
        return img.getRGB(10, 0);
    }

    @Test
    public void theCellBorderIsPaintedOnlyWhenAsked() {
        AtStringCellWidget widget = new AtStringCellWidget("Go");
        assertEquals(AtConstants.GRID_COLOR.getRGB(), borderTop(widget));
        widget.setPaintCellBorder(false);
        assertEquals(Color.BLACK.getRGB(), borderTop(widget));
    }

    /**
     * Returns the first red pixel on row 10 of a 200-pixel-wide paint, or -1 when the icon is not
     * drawn on that row.
     */
    private static int iconX(StringCellRenderer renderer, int alignment) {
        renderer.setAlignment(alignment);
        BufferedImage img = paint(renderer, 200, 20);
        for (int x = 0; x < 200; x++)
            if (img.getRGB(x, 10) == Color.RED.getRGB())
                return x;
        return -1;
    }

    @Test
    public void rendererSizesAndPlacesIconAndLabel() {
        StringCellRenderer renderer = new StringCellRenderer();
        renderer.setText("Report");
        renderer.setIcon(redIcon());
        int textWidth = renderer.getFontMetrics(renderer.getFont()).stringWidth("Report");
        // Three pixels before the icon, three between the icon and the text, and three after the
        // text; with 40-pixel text this gives 65.
        assertEquals(textWidth + 3 + 16 + 3 + 3, renderer.getPreferredSize().width);
        int content = 16 + 3 + textWidth;
        assertEquals(3, iconX(renderer, StringCellRenderer.LEADING));
        // content is icon, gap and text. With 40-pixel text, content is 59, so a centered icon
        // starts at 100 - 29 = 71 and a trailing one at 200 - 3 - 59 = 138.
        assertEquals(100 - content / 2, iconX(renderer, StringCellRenderer.CENTER));
        assertEquals(200 - 3 - content, iconX(renderer, StringCellRenderer.TRAILING));
    }
}
