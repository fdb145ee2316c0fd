/*
 * Builds a PageSelectionDialog over three page names and checks which indexes it reports, and how
 * OK and Cancel end it.
 */
package com.selnorio.swing;

import static com.selnorio.SwingTestSupport.*;
import static org.junit.Assert.*;

import java.awt.Frame;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

public class PageSelectionDialogTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh dialog.
     */
    private final PageSelectionDialog dialog = onEdt(() ->
            new PageSelectionDialog((Frame) null, "Watermark", false, new Vector<>(List.of("Page 1", "Page 2", "Page 3"))));

    @Test
    public void allPagesByDefaultOrThePickedRows() {
        // With all pages chosen, every index is reported and the list is disabled.
        assertArrayEquals(new int[] {0, 1, 2}, dialog.getSelectedIndexes());
        assertFalse(dialog.list.isEnabled());
        onEdt(() -> {
            // Clicking allPages clears it, which enables the list so that only the picked rows are
            // reported.
            dialog.allPages.doClick();
            dialog.list.setSelectedIndices(new int[] {0, 2});
        });
        assertTrue(dialog.list.isEnabled());
        assertArrayEquals(new int[] {0, 2}, dialog.getSelectedIndexes());
        onEdt(() -> dialog.okButton.doClick());
        assertTrue(dialog.isOkPressed());
    }

    @Test
    public void cancelIsNotOk() {
        onEdt(() -> dialog.cancelButton.doClick());
        assertFalse(dialog.isOkPressed());
        assertFalse(dialog.isDisplayable());
    }
}
