/*
 * Exercises AtPrintDialog against the default print service: its initial printer, status, paper
 * and job fields, margin entry in inches and the PageFormat built from it, the page range parser
 * with its error messages, and how OK, Cancel and closing the window are reported. Each test makes
 * a fresh, unshown modal dialog on the event thread and disposes it after. Calls that open a modal
 * window are started through later, and the test thread then finds and answers that window,
 * because such a call made with onEdt would not return until the window closed.
 */
package com.selnorio.swing;

import static com.selnorio.SwingTestSupport.*;
import static org.junit.Assert.*;

import com.selnorio.utils.AtCommonResource;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.util.concurrent.CompletableFuture;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Needs the CUPS printer PDF as the default printer, as .ci/run sets it up. */
public class AtPrintDialogTest {

    private AtPrintDialog dialog;

    @Before
    public void setUp() {
        dialog = onEdt(() -> new AtPrintDialog((Frame) null, "Print", true));
    }

    @After
    public void tearDown() {
        onEdt(() -> dialog.dispose());
    }

    private static String text(String tag) {
        return AtCommonResource.MESSAGE_RESOURCE.getText(tag);
    }

    @Test
    public void showsTheDefaultCupsPrinterWithItsStatusJobsAndPaper() {
        PrintService defaultPs = PrintServiceLookup.lookupDefaultPrintService();
        assertEquals("PDF", defaultPs.getName());
        assertEquals("PDF", dialog.getSelectedPrintService().getName());
        assertEquals(text("ACCEPTING_JOBS"), dialog.getStatus());
        assertEquals("0", dialog.qJobCountValue.getText());
        assertEquals("NA Letter", dialog.getSelectedMedia().getMediaName());
        assertEquals(text("SMART_JPRINT"), dialog.getPrintJobName());
        assertEquals(1, dialog.getCopies());
        assertFalse(dialog.isCollate());
        assertTrue(dialog.isCollateEnabled());
        // The preview starts with one-inch margins, 72 points.
        assertEquals(72.0, dialog.pageView.getLeftMargin(), 0);
    }

    @Test
    public void marginsInInchesFeedThePreviewAndThePageFormat() {
        onEdt(() -> {
            dialog.leftMarginEntry.setText("0.5");
            dialog.topMarginEntry.setText("0.25");
        });
        // Entered inches become points at 72 per inch, so 0.5 gives 36 and 0.25 gives 18, while
        // the right and bottom margins keep their 72.
        assertEquals(36.0, dialog.pageView.getLeftMargin(), 0);
        assertEquals(18.0, dialog.pageView.getTopMargin(), 0);

        PageFormat portrait = onEdt(() -> dialog.getSelectedPageFormat());
        assertEquals(PageFormat.PORTRAIT, portrait.getOrientation());
        assertEquals(612.0, portrait.getWidth(), 0);
        assertEquals(792.0, portrait.getHeight(), 0);
        assertEquals(36.0, portrait.getImageableX(), 0);
        assertEquals(18.0, portrait.getImageableY(), 0);
        assertEquals(612.0 - 36 - 72, portrait.getImageableWidth(), 0);
        assertEquals(792.0 - 18 - 72, portrait.getImageableHeight(), 0);

        // landscape swaps the margin pairs against the unrotated paper
        onEdt(() -> dialog.landscapeRadio.doClick());
        assertEquals(PageFormat.LANDSCAPE, dialog.pageView.getPageOrientation());
        PageFormat landscape = onEdt(() -> dialog.getSelectedPageFormat());
        assertEquals(PageFormat.LANDSCAPE, landscape.getOrientation());
        // Traced: the top margin 18 becomes the paper's x, and the left margin 36 comes off the
        // paper's height, 792 - 36 - 72 = 684.
        assertEquals(18.0, landscape.getPaper().getImageableX(), 0);
        assertEquals(72.0, landscape.getPaper().getImageableY(), 0);
        assertEquals(612.0 - 18 - 72, landscape.getPaper().getImageableWidth(), 0);
        assertEquals(792.0 - 36 - 72, landscape.getPaper().getImageableHeight(), 0);
    }

    @Test
    public void marginFieldRefusesLettersAndASecondDot() throws Exception {
        javax.swing.text.Document doc = dialog.leftMarginEntry.getDocument();
        onEdt(() -> dialog.leftMarginEntry.setText("1.5"));
        // Each insert goes at offset 3, the end of 1.5: the letter and the second dot are refused
        // and only the digit is kept.
        doc.insertString(3, "a", null);
        doc.insertString(3, ".", null);
        doc.insertString(3, "2", null);
        assertEquals("1.52", dialog.leftMarginEntry.getText());
    }

    private void enterRange(String entry) {
        onEdt(() -> {
            dialog.setRangeSelectionType(AtPrintDialog.RANGE_OF_PAGES);
            dialog.rangeOfPageEntry.setText(entry);
        });
    }

    private int[] range(String entry, int pageCount) {
        enterRange(entry);
        return onEdt(() -> dialog.getRange(pageCount, 1));
    }

    @Test
    public void rangeTurnsPagesAndRangesIntoPageNumbers() {
        // A range and a single page, separated by a comma and a space, expand to every page number
        // they cover.
        assertArrayEquals(new int[] {1, 2, 3, 5}, range("1-3, 5", 10));
        // pages beyond the count are dropped
        assertArrayEquals(new int[] {4, 5}, range("4-7", 5));
        onEdt(() -> dialog.setRangeSelectionType(AtPrintDialog.CURRENT_PAGE));
        // For the current page the second argument is the result; for all pages the first argument
        // is the count, so 3 gives pages 1 through 3.
        assertArrayEquals(new int[] {3}, onEdt(() -> dialog.getRange(5, 3)));
        onEdt(() -> dialog.setRangeSelectionType(AtPrintDialog.ALL_PAGES));
        assertArrayEquals(new int[] {1, 2, 3}, onEdt(() -> dialog.getRange(3, 1)));
    }

    private String rangeError(String entry, int pageCount) {
        enterRange(entry);
        // getRange shows a modal message on bad input, so it is started without waiting; answer
        // then reads the message and presses OK, after which the call yields null.
        CompletableFuture<int[]> pages = later(() -> dialog.getRange(pageCount, 1));
        String message = answer("OK");
        assertNull(get(pages));
        return message;
    }

    @Test
    public void badRangesShowAnErrorAndGiveNull() {
        assertEquals(text("RANGE_FORMAT_ERROR_MSG"), rangeError("1,,3", 10));
        assertEquals(text("STRING_HAS_ILLEGAL_CHARS"), rangeError("1-a", 10));
        assertEquals(text("RANGE_FORMAT_ERROR_MSG"), rangeError("3-", 10));
        // A range lying wholly beyond the count is a format error, while one that only overlaps
        // the count is trimmed.
        assertEquals(text("RANGE_FORMAT_ERROR_MSG"), rangeError("20-30", 10));
    }

    private boolean showAndClose(Runnable close) {
        // setVisible blocks until the modal dialog closes, so it runs through later and the OK
        // state is read only after close has run.
        CompletableFuture<Boolean> ok = later(() -> {
            dialog.setVisible(true);
            return dialog.isOkPressed();
        });
        waitFor(AtPrintDialog.class);
        onEdt(close);
        return get(ok);
    }

    @Test
    public void okAndCancelAreReported() {
        assertTrue(showAndClose(() -> dialog.okButton.doClick()));
        assertFalse(showAndClose(() -> dialog.cancelButton.doClick()));
        assertFalse(showAndClose(() -> dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING))));
    }
}
