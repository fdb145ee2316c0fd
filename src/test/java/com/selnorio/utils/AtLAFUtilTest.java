/*
 * Switches the Swing look and feel through AtLAFUtil and compares the class UIManager reports with
 * the style AtLAFUtil records. Each test ends by restoring Metal so the next test starts from it.
 */
package com.selnorio.utils;

import static org.junit.Assert.*;

import javax.swing.UIManager;

import org.junit.After;
import org.junit.Test;

public class AtLAFUtilTest {

    @After
    public void backToMetal() {
        AtLAFUtil.setMetalLookAndFeel();
    }

    @Test
    public void setsAndRecordsTheLookAndFeel() {
        AtLAFUtil.setMotifLookAndFeel();
        assertTrue(AtLAFUtil.isLAFStyleMotif());
        assertEquals(AtLAFUtil.MOTIF, UIManager.getLookAndFeel().getClass().getName());
        AtLAFUtil.setMetalLookAndFeel();
        assertTrue(AtLAFUtil.isLAFStyleMetal());
        assertEquals(AtLAFUtil.METAL, UIManager.getLookAndFeel().getClass().getName());
    }

    @Test
    public void windowsFailsQuietlyOffWindows() {
        AtLAFUtil.setMetalLookAndFeel();
        // On a host without the Windows look and feel, the call leaves both the active class and
        // the recorded style at Metal.
        AtLAFUtil.setWindowsLookAndFeel();
        assertEquals(AtLAFUtil.METAL_LF, AtLAFUtil.getCurrentLookAndFeel());
        assertEquals(AtLAFUtil.METAL, UIManager.getLookAndFeel().getClass().getName());
    }

    @Test
    public void theSystemLookAndFeelIsRecordedAsMetalUnlessMotifOrWindows() {
        AtLAFUtil.setMotifLookAndFeel();
        AtLAFUtil.setDefaultLookAndFeel();
        // The system look and feel is installed, but unless it is Motif or Windows the recorded
        // style is Metal.
        assertEquals(UIManager.getSystemLookAndFeelClassName(), UIManager.getLookAndFeel().getClass().getName());
        assertEquals(AtLAFUtil.METAL_LF, AtLAFUtil.getCurrentLookAndFeel());
    }
}
