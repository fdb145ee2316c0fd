/*
 * Drives an AtURLEditDialog holding four entries through its check-box column and its Delete, Move
 * Up, Move Down, OK and Cancel buttons, then reads the resulting list back with items(). Every
 * touch of the dialog goes through onEdt, and a new dialog is built before each test. The tests
 * show that ticked rows decide what Delete removes. The selected row decides what moves and which
 * move buttons are enabled.
 */
package com.selnorio.swing;

import static com.selnorio.SwingTestSupport.*;
import static org.junit.Assert.*;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.Before;
import org.junit.Test;

public class AtURLEditDialogTest {

    private AtURLEditDialog dialog;

    @Before
    public void setUp() {
        // Four entries, a to d, with no owner frame and the title "URLs".
        dialog = onEdt(() -> new AtURLEditDialog(new String[] {"a", "b", "c", "d"}, (Frame) null, "URLs", true));
    }

    /**
     * Reads the entries in row order through getItemCount and getItemAt.
     */
    private List<Object> items() {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < dialog.getItemCount(); i++)
            items.add(dialog.getItemAt(i));
        return items;
    }

    /** Ticks the row's check box as a click on it does, ending with the release the dialog listens to. */
    private void tick(int row) {
        onEdt(() -> {
            dialog.table.setValueAt(Boolean.TRUE, row, 1);
            java.awt.Rectangle cell = dialog.table.getCellRect(row, 1, true);
            // The point is two pixels inside the cell's corner, so the release lands in the tick
            // column of that row.
            dialog.table.dispatchEvent(new java.awt.event.MouseEvent(dialog.table, java.awt.event.MouseEvent.MOUSE_RELEASED,
                    System.currentTimeMillis(), 0, cell.x + 2, cell.y + 2, 1, false, java.awt.event.MouseEvent.BUTTON1));
        });
    }

    private void select(int row) {
        onEdt(() -> dialog.table.setRowSelectionInterval(row, row));
    }

    @Test
    public void editsTheListAndReportsOk() {
        // setVisible runs through later so the test thread can keep clicking, and get(shown) waits
        // for that call to return after OK.
        CompletableFuture<Object> shown = later(() -> dialog.setVisible(true));
        waitFor(AtURLEditDialog.class);
        // Ticking row 1 ("b") and deleting leaves a, c, d; then selecting row 2 ("d") and moving
        // it up gives a, d, c.
        tick(1);
        onEdt(() -> dialog.deleteButton.doClick());
        assertEquals(List.of("a", "c", "d"), items());
        select(2);
        onEdt(() -> dialog.moveUpButton.doClick());
        assertEquals(List.of("a", "d", "c"), items());
        onEdt(() -> dialog.okButton.doClick());
        get(shown);
        assertFalse(dialog.isCancelled());
    }

    @Test
    public void theMovedRowStaysSelected() {
        // Starting from d, one move up gives a, b, d, c with row 2 selected and a second gives a,
        // d, b, c with row 1 selected. Two moves down then restore a, b, c, d with row 3 selected,
        // where Move Down turns off.
        select(3);
        onEdt(() -> dialog.moveUpButton.doClick());
        assertEquals(2, dialog.table.getSelectedRow());
        assertTrue(dialog.moveUpButton.isEnabled() && dialog.moveDownButton.isEnabled());
        onEdt(() -> dialog.moveUpButton.doClick());
        assertEquals(List.of("a", "d", "b", "c"), items());
        assertEquals(1, dialog.table.getSelectedRow());
        onEdt(() -> dialog.moveDownButton.doClick());
        onEdt(() -> dialog.moveDownButton.doClick());
        assertEquals(List.of("a", "b", "c", "d"), items());
        assertEquals(3, dialog.table.getSelectedRow());
        assertTrue(dialog.moveUpButton.isEnabled());
        assertFalse(dialog.moveDownButton.isEnabled());
    }

    @Test
    public void buttonsFollowTheTicksAndTheSelection() {
        // With nothing selected and nothing ticked, Delete and both move buttons start disabled.
        assertFalse(dialog.deleteButton.isEnabled() || dialog.moveUpButton.isEnabled() || dialog.moveDownButton.isEnabled());
        select(0);
        assertFalse(dialog.moveUpButton.isEnabled());
        assertTrue(dialog.moveDownButton.isEnabled());
        tick(2);
        // After one tick on row 2, getSelectionRows reports one row and Delete becomes enabled.
        assertEquals(1, dialog.getSelectionRows());
        assertTrue(dialog.deleteButton.isEnabled());
        onEdt(() -> dialog.cancelButton.doClick());
        assertTrue(dialog.isCancelled());
    }
}
