/*
 * Checks how AtResource reads a tag from a message bundle: its text, mnemonic, shortcut and
 * tooltip, the defaults when a part of a tag, the whole tag or the whole bundle is missing, and
 * that every icon field of AtImageList loads. The shared message resource and an English test
 * bundle are read side by side, and no test changes them, so the two fields need no reset between
 * tests.
 */
package com.selnorio.resource;

import static org.junit.Assert.*;

import com.selnorio.utils.AtCommonResource;

import java.lang.reflect.Field;
import java.util.Locale;

import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

import org.junit.Test;

public class ResourcesTest {

    private final AtResource common = AtCommonResource.MESSAGE_RESOURCE;
    private final AtResource test = new AtResource(Locale.ENGLISH, "AtResourceTestBundle");

    @Test
    public void textMnemonicAndShortcutComeFromTheBundle() {
        assertEquals("Copy", common.getText("copyAction_NAME"));
        assertEquals('C', common.getMnemonic("copyAction_NAME"));
        // A shortcut comes back as the KeyStroke its bundle text parses to, so it compares equal
        // to one built from the same text.
        assertEquals(KeyStroke.getKeyStroke("ctrl C"), common.getShortcut("copyAction_NAME"));
        assertEquals("1.0", common.getText("ONE_POINT_ZERO"));
    }

    @Test
    public void aTagWithoutMnemonicShortcutOrTooltipGivesTheDefaults() {
        // A tag that lacks these parts gives a space for the mnemonic and null for the shortcut
        // and the tooltip.
        assertEquals(' ', common.getMnemonic("ACCEPTING_JOBS"));
        assertNull(common.getShortcut("ACCEPTING_JOBS"));
        assertNull(common.getTooltip("copyAction_NAME"));
    }

    @Test
    public void fiveTokensQuotesAndEmptyFields() {
        assertEquals("Opens a file", test.getTooltip("FULL"));
        assertEquals(KeyStroke.getKeyStroke("ctrl O"), test.getShortcut("FULL"));
        assertEquals("Quoted", test.getText("QUOTED"));
        // empty fields are skipped, so the third token is read as the mnemonic
        assertEquals('S', test.getMnemonic("EMPTY_FIELDS"));
    }

    @Test
    public void aMissingTagGivesEmptyText() {
        assertEquals("", common.getText("NO_SUCH_TAG"));
    }

    @Test
    public void aMissingBundleGivesThePlaceholderText() {
        assertEquals("No Resource String", new AtResource(Locale.ENGLISH, "NoSuchBundle").getText("Ok"));
    }

    @Test
    public void everyIconLoads() throws Exception {
        int icons = 0;
        // Reflection picks each public field typed ImageIcon and reads it from the shared
        // instance; the field name labels a failing width check.
        for (Field f : AtImageList.class.getFields()) {
            if (f.getType() == ImageIcon.class) {
                ImageIcon icon = (ImageIcon) f.get(AtImageList.IMAGE_LIST);
                assertEquals(f.getName(), 16, icon.getIconWidth());
                icons++;
            }
        }
        assertEquals(67, icons); // 64 files, three of them loaded twice
        assertNull(AtImageList.IMAGE_LIST.PUBLIC_KEY);
    }
}
