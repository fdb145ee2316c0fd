/*
 * Paints an AtPageFormatPreviewPane for Letter paper with one-inch margins into a 240 by 310 image
 * and checks pixels: the white paper, the dashed gray outline of the area inside the margins, the
 * black dimension arrows beside the paper, and the size line beneath it. The expected size line is
 * drawn separately with the same font, color and placement and compared row for row, so any change
 * to how the pane lays out that text breaks these tests.
 */
package com.selnorio.swing;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.SystemColor;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;

import javax.print.attribute.standard.MediaSizeName;

import org.junit.Test;

public class AtPageFormatPreviewPaneTest {

    private static final int W = 240, H = 310;

    private final AtPageFormatPreviewPane pane =
            new AtPageFormatPreviewPane(new AtMediaSizeObject(MediaSizeName.NA_LETTER), 72, 72, 72, 72);

    private BufferedImage paint() {
        return com.selnorio.SwingTestSupport.paint(pane, W, H);
    }

    /** The size line drawn on its own, where the pane puts it under a paper of this scaled size. */
    private BufferedImage sizeLine(String text, double px, double py, double pw, double ph) {
        BufferedImage img = new BufferedImage(W, H, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(pane.getBackground());
        g.fillRect(0, 0, W, H);
        Font font = new Font("Arial", Font.PLAIN, 10);
        FontMetrics fm = pane.getFontMetrics(font);
        g.setFont(font);
        g.setColor(SystemColor.black);
        // The text is centered under the paper, and its baseline sits 17 pixels below the paper
        // plus a quarter of the font height; for Letter at (35, 45) and 220 tall that is y = 282
        // plus that quarter.
        double x = px + pw / 2.0 - fm.stringWidth(text) / 2.0;
        double y = py + ph + 17 + fm.getHeight() / 4.0;
        g.drawString(text, (int) x, (int) y);
        g.dispose();
        return img;
    }

    private static void assertSameRows(BufferedImage expected, BufferedImage actual, int from, int to) {
        for (int y = from; y < to; y++)
            for (int x = 0; x < W; x++)
                assertEquals("pixel " + x + "," + y, expected.getRGB(x, y), actual.getRGB(x, y));
    }

    @Test
    public void paintsPaperDashedImageableAreaArrowsAndSize() {
        BufferedImage img = paint();
        // Letter scales to 170 x 220 at (35, 45); one inch is 20 pixels
        assertEquals(Color.WHITE.getRGB(), img.getRGB(120, 155));
        int gray = 0, white = 0;
        // Row 65 is the top margin line, 45 plus the 20-pixel inch; x 56 to 183 stays inside the
        // side margins at 55 and 185, and more than 40 pixels of each color prove the line is
        // dashed.
        for (int x = 56; x < 184; x++) {
            int rgb = img.getRGB(x, 65);
            if (rgb == SystemColor.lightGray.getRGB())
                gray++;
            else if (rgb == Color.WHITE.getRGB())
                white++;
        }
        assertTrue("dashed: " + gray + " gray, " + white + " white", gray > 40 && white > 40);
        assertEquals(Color.BLACK.getRGB(), img.getRGB(60, 23));
        assertEquals(Color.BLACK.getRGB(), img.getRGB(13, 100));
        assertSameRows(sizeLine("(8.5 x 11.0) inch", 35, 45, 170, 220), img, 270, H);
    }

    @Test
    public void landscapeTurnsThePaper() {
        pane.setPageOrientation(PageFormat.LANDSCAPE);
        BufferedImage img = paint();
        // 792 x 612 scales to 170 x 131.4 at (35, 89.3), so the top of the portrait paper is gone
        assertEquals(Color.WHITE.getRGB(), img.getRGB(120, 150));
        assertEquals(pane.getBackground().getRGB(), img.getRGB(120, 60));
        // The y recenters the 131.4-pixel paper in the same 240-pixel-tall box that holds the
        // portrait paper: 35 + (240 - 131.4) / 2 = 89.3.
        assertSameRows(sizeLine("(11.0 x 8.5) inch", 35, 35 + (240 - 612 * 170.0 / 792) / 2, 170, 612 * 170.0 / 792), img, 225, H);
    }
}
