/*
 * Shows AtPrinterSelectionFrame as a modal printer chooser and checks what it returns: true with
 * the chosen printer, copies and job name after Ok, false after Cancel or closing the window, and
 * true with no service for an empty printer list. Each test gets its own frame, built on the event
 * thread with two copies preset.
 */
package com.selnorio.swing;

import static com.selnorio.SwingTestSupport.*;
import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.util.concurrent.CompletableFuture;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import org.junit.Test;

/** Needs the CUPS printer PDF, as .ci/run sets it up. */
public class AtPrinterSelectionFrameTest {

    private final PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
    private final AtPrinterSelectionFrame frame =
            onEdt(() -> new AtPrinterSelectionFrame((Frame) null, "Printers", "Report", 2));

    private CompletableFuture<Boolean> show(PrintService[] list, PrintService defaultPs) {
        // showPrintServicesDialog blocks until the dialog closes, so it runs through later, and
        // show returns once the frame is showing.
        CompletableFuture<Boolean> ok = later(() -> frame.showPrintServicesDialog(list, defaultPs));
        waitFor(AtPrinterSelectionFrame.class);
        return ok;
    }

    @Test
    public void okReturnsTheChosenPrinterCopiesAndJobName() {
        CompletableFuture<Boolean> ok = show(services, PrintServiceLookup.lookupDefaultPrintService());
        onEdt(() -> {
            assertEquals("PDF", frame.getSelectedService().getName());
            assertEquals(2, all(frame, JSpinner.class).get(0).getValue());
            all(frame, JSpinner.class).get(0).setValue(4);
            all(frame, JTextField.class).get(0).setText("Invoices");
        });
        click(frame, "Ok");
        assertTrue(get(ok));
        assertEquals(4, frame.getCopies());
        assertEquals("Invoices", frame.getJobName());
    }

    @Test
    public void cancelOrCloseReturnsFalse() {
        CompletableFuture<Boolean> ok = show(services, null);
        // With no default printer the first entry of the list is selected.
        assertEquals(0, frame.getSelectedIndex());
        click(frame, "Cancel");
        assertFalse(get(ok));
        // The same frame can be shown again after being cancelled.
        ok = show(services, null);
        onEdt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
        assertFalse(get(ok));
    }

    @Test
    public void okWithNoPrinterGivesNoService() {
        CompletableFuture<Boolean> ok = show(new PrintService[0], null);
        click(frame, "Ok");
        assertTrue(get(ok));
        assertNull(frame.getSelectedService());
    }
}
