/*
 * Opens the right-click editing popup of an AtTextField shown in a frame and checks its items,
 * which of them are enabled, and what Cut, Copy, Paste, Clear and Select All do to the text and
 * the system clipboard. Items are found and clicked by their text from the common message
 * resource, and the popup is hidden after each choice so the next right-click finds a newly shown
 * one. Flags on the field drop single items or the whole popup.
 */
package com.selnorio.swing;

import static com.selnorio.SwingTestSupport.*;
import static org.junit.Assert.*;

import com.selnorio.utils.AtCommonResource;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenuItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AtTextFieldTest {

    private JFrame frame;
    private AtTextField field;

    @Before
    public void setUp() {
        onEdt(() -> {
            field = new AtTextField("hello world", 20);
            // no focus, so the select-all on focus does not race the selections made here
            field.setFocusable(false);
            frame = new JFrame();
            frame.getContentPane().add(field, java.awt.BorderLayout.NORTH);
            frame.setSize(400, 300);
            frame.setVisible(true);
        });
    }

    @After
    public void tearDown() {
        onEdt(() -> frame.dispose());
    }

    private AtPopupMenu rightClick(int selectionStart, int selectionEnd) {
        press(selectionStart, selectionEnd);
        return waitFor(AtPopupMenu.class);
    }

    private void press(int selectionStart, int selectionEnd) {
        onEdt(() -> {
            field.select(selectionStart, selectionEnd);
            // A button-3 press with the popup-trigger flag set stands in for a right-click; the
            // selection is made first, in the same event-thread task, so the enabled items reflect
            // it.
            field.dispatchEvent(new MouseEvent(field, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                    InputEvent.BUTTON3_MASK, 5, 5, 1, true, MouseEvent.BUTTON3));
        });
    }

    private static List<String> names(AtPopupMenu menu) {
        List<String> names = new ArrayList<>();
        for (Component c : menu.getComponents())
            if (c instanceof JMenuItem)
                names.add(((JMenuItem) c).getText() + (c.isEnabled() ? "" : " (off)"));
        return names;
    }

    private static void choose(AtPopupMenu menu, String name) {
        click(menu, AtCommonResource.MESSAGE_RESOURCE.getText(name));
        onEdt(() -> menu.setVisible(false));
    }

    private static String clipboard() throws Exception {
        return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
    }

    @Test
    public void popupCopiesPastesAndCutsTheText() throws Exception {
        AtPopupMenu menu = rightClick(0, 5);
        assertEquals(List.of("Cut", "Copy", "Paste", "Clear", "Select All"), names(menu));
        choose(menu, "copyAction_NAME");
        assertEquals("hello world", clipboard());

        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("there"), null);
        // Pasting over the selection 6 to 11, world, gives hello there.
        choose(rightClick(6, 11), "pasteAction_NAME");
        assertEquals("hello there", field.getText());

        choose(rightClick(0, 1), "cutAction_NAME");
        assertEquals("", field.getText());
        assertEquals("hello there", clipboard());
    }

    @Test
    public void withoutSelectionCutAndCopyAreOffAndSelectAllSelects() {
        AtPopupMenu menu = rightClick(0, 0);
        assertEquals(List.of("Cut (off)", "Copy (off)", "Paste", "Clear", "Select All"), names(menu));
        choose(menu, "selectAllAction_NAME");
        assertEquals("hello world", field.getSelectedText());
    }

    @Test
    public void clearEmptiesOnlyAnEditableField() {
        onEdt(() -> field.setEditable(false));
        choose(rightClick(0, 0), "clearAction_NAME");
        assertEquals("hello world", field.getText());
        onEdt(() -> field.setEditable(true));
        choose(rightClick(0, 0), "clearAction_NAME");
        assertEquals("", field.getText());
    }

    @Test
    public void flagsDropItemsOrTheWholeMenu() {
        onEdt(() -> {
            field.setCut(false);
            field.setClear(false);
        });
        AtPopupMenu menu = rightClick(0, 3);
        assertEquals(List.of("Copy", "Paste", "Select All"), names(menu));
        // The separator stays at index 2, after Copy and Paste, though names skips it.
        assertTrue(menu.getComponent(2) instanceof javax.swing.JSeparator);
        onEdt(() -> menu.setVisible(false));

        onEdt(() -> field.setPopup(false));
        press(0, 3);
        // flush lets the queued press run before the windows are scanned; waitFor is not used here
        // because it fails when nothing ever shows.
        flush();
        for (Window w : Window.getWindows())
            for (AtPopupMenu m : all(w, AtPopupMenu.class))
                assertFalse(m.isShowing());
    }
}
