/*
 * Checks small static helpers in AtStringUtil, AtComponentUtil, AtCommonUtil and AtArrowMaker with
 * fixed inputs. Truncation is measured with a stub metrics object, so every expected string
 * follows from ten pixels per character.
 */
package com.selnorio.utils;

import static org.junit.Assert.*;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Polygon;
import java.awt.geom.Point2D;
import java.awt.print.PageFormat;
import java.io.File;

import org.junit.Test;

public class HelpersTest {

    /** Ten pixels a character. */
    private static final FontMetrics TEN = new FontMetrics(new Font("Dialog", Font.PLAIN, 10)) {
        public int stringWidth(String s) {
            return s.length() * 10;
        }
    };

    @Test
    public void truncationEndsInDotsAtEachLength() {
        assertEquals("abcdefg", AtStringUtil.truncateString("abcdefg", 70, TEN));
        // "abc..." would need 60 pixels, so at 59 only "ab..." (50) fits. Below 30 the dots
        // themselves shrink: 25 keeps "..", 10 keeps "." and 5 keeps nothing.
        assertEquals("ab...", AtStringUtil.truncateString("abcdefg", 59, TEN));
        assertEquals("...", AtStringUtil.truncateString("abcdefg", 30, TEN));
        assertEquals("..", AtStringUtil.truncateString("abcdefg", 25, TEN));
        assertEquals(".", AtStringUtil.truncateString("abcdefg", 10, TEN));
        assertEquals("", AtStringUtil.truncateString("abcdefg", 5, TEN));
        assertEquals("ab...", AtComponentUtil.truncateString("abcdefg", 59, TEN));
    }

    @Test
    public void directoryOfAFileAndQuoteTrimming() {
        // The directory keeps its trailing separator, and a null file gives null.
        assertEquals("/home/u/", AtStringUtil.getDirectoryPathFromFile(new File("/home/u/a.txt")));
        assertNull(AtStringUtil.getDirectoryPathFromFile(null));
        // Only one quote is removed from each end, inner quotes stay, and a lone quote gives an
        // empty string.
        assertEquals("x \"y\"", AtStringUtil.trimDoubleQuotes("\"x \"y\"\""));
        assertEquals("", AtStringUtil.trimDoubleQuotes("\""));
        assertEquals("plain", AtComponentUtil.trimDoubleQuotes("plain"));
    }

    @Test
    public void defaultPageFormatIsLetterWithoutMargins() {
        PageFormat pf = AtCommonUtil.getDefaultPrinterPageFormat();
        // 612 by 792 points, with the imageable area starting at 0 and covering the full height.
        assertEquals(612, pf.getWidth(), 0);
        assertEquals(792, pf.getHeight(), 0);
        assertEquals(0, pf.getImageableX(), 0);
        assertEquals(792, pf.getImageableHeight(), 0);
    }

    @Test
    public void arrowPointsAtItsTarget() {
        Polygon right = (Polygon) new AtArrowMaker().getArrow(new Point2D.Double(0, 0), new Point2D.Double(100, 0));
        // The tip is at the target (100, 0); the other points are ten back at x = 90, four either
        // side of the shaft and one on it.
        assertArrayEquals(new int[] {100, 90, 90, 90}, right.xpoints);
        assertArrayEquals(new int[] {0, 4, 0, -4}, right.ypoints);
        Polygon up = (Polygon) new AtArrowMaker().getArrow(new Point2D.Double(0, 100), new Point2D.Double(0, 0));
        assertEquals(0, up.ypoints[0]);
        // Pointing up from (0, 100) to (0, 0), the tip is at y = 0 and the back point at y = 10.
        assertEquals(10, up.ypoints[2]);
        assertTrue(up.contains(0.5, 5));
    }
}
