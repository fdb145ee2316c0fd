/*
 * Checks StatusBarControl's three cells: message at index 0, page info at 1 and status at 2. Their
 * labels and icons are polled with waitUntil after each call. It also checks that a stop right
 * after a start wins, the widths the status pane lays out, and that AtStatusPanel paints a sunken
 * frame around an empty white interior.
 */
package com.selnorio.swing;

import static com.selnorio.SwingTestSupport.*;
import static org.junit.Assert.*;

import com.selnorio.resource.AtImageList;

import java.awt.Color;
import java.awt.image.BufferedImage;


import org.junit.Test;

public class StatusBarTest {

    private static void waitUntil(java.util.function.BooleanSupplier condition) {
        // Polls every 25 ms up to 200 times, about five seconds, then asserts, so a condition that
        // never holds fails the test.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++)
            pause(25);
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void showsMessagePageInfoAndStatusAndAnimates() {
        StatusBarControl control = new StatusBarControl();
        AtStatusCell[] cells = control.statusPane.getStatusCells();
        AtStatusCell message = cells[0], pageInfo = cells[1], status = cells[2];
        // A new control starts with the green ball.
        assertSame(AtImageList.IMAGE_LIST.BALL_GREEN, status.getIcon());

        control.setMessage("Loading");
        control.setPageInfo("Page 1 of 3");
        waitUntil(() -> "Loading".equals(message.getDisplayLabel()));
        waitUntil(() -> "Page 1 of 3".equals(pageInfo.getDisplayLabel()));

        control.startAnimation(AtImageList.IMAGE_LIST.WEB_LOADING, "Working");
        waitUntil(status::isProgressing);
        assertSame(AtImageList.IMAGE_LIST.WEB_LOADING, status.getIcon());
        waitUntil(() -> "Working".equals(message.getDisplayLabel()));

        control.stopAnimation(AtImageList.IMAGE_LIST.BALL_RED, "Done");
        waitUntil(() -> !status.isProgressing());
        waitUntil(() -> "Done".equals(message.getDisplayLabel()));
        assertSame(AtImageList.IMAGE_LIST.BALL_RED, status.getIcon());
    }

    @Test
    public void aBriefTaskStopsAndARestartKeepsAnimating() {
        StatusBarControl control = new StatusBarControl();
        AtStatusCell status = control.statusPane.getStatusCells()[2];
        control.startAnimation(AtImageList.IMAGE_LIST.WEB_LOADING, "Working");
        control.stopAnimation(AtImageList.IMAGE_LIST.BALL_RED, "Done");
        // flush and pause let any queued updates run, so the stopped state is the one that
        // remains.
        flush();
        pause(100);
        assertFalse(status.isProgressing());
        assertSame(AtImageList.IMAGE_LIST.BALL_RED, status.getIcon());

        // Stopping and starting the cell directly leaves it progressing after the pause; the final
        // stop ends the animation before the test returns.
        status.stopAnimation();
        status.startAnimation();
        pause(100);
        assertTrue(status.isProgressing());
        status.stopAnimation();
    }

    @Test
    public void theMessageCellTakesTheSpareWidth() {
        StatusBarControl control = new StatusBarControl();
        onEdt(() -> {
            control.statusPane.setSize(500, 24);
            control.statusPane.doLayout();
        });
        AtStatusCell[] cells = control.statusPane.getStatusCells();
        int width = control.statusPane.getWidth();
        // At width 500, the page cell is 100 wide and the message cell gets the width less 200,
        // here 300.
        assertEquals(100, cells[1].getWidth());
        assertEquals(width - 200, cells[0].getWidth());
        // Adding a cell that is already present keeps the count at three.
        control.statusPane.addStatusCell(cells[1]);
        assertEquals(3, control.statusPane.getStatusCellCount());
    }

    /**
     * Counts non-white pixels inside a three-pixel inset, the area within the frame.
     */
    private static int inked(BufferedImage img) {
        int n = 0;
        for (int y = 3; y < 19; y++)
            for (int x = 3; x < 117; x++)
                if (img.getRGB(x, y) != Color.WHITE.getRGB())
                    n++;
        return n;
    }

    @Test
    public void statusPanelPaintsASunkenFrameAndItsMessage() {
        AtStatusPanel panel = new AtStatusPanel(null);
        BufferedImage empty = paint(panel, 120, 22);
        // Darker on row 1 and brighter on row 20 reads as a sunken frame.
        assertEquals(panel.getBackground().darker().getRGB(), empty.getRGB(50, 1));
        assertEquals(panel.getBackground().brighter().getRGB(), empty.getRGB(50, 20));
        assertEquals(0, inked(empty));
        panel.setMessage("Ready");
        assertTrue(inked(paint(panel, 120, 22)) > 10);
    }
}
