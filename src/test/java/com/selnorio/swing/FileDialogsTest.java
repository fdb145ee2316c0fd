/*
 * Exercises ImageOutputSetupDialog, AtFileChooser and AtFileFilter by opening them from the test
 * thread with later, then answering the Swing file chooser and message boxes through choose and
 * answer. The export-dialog tests follow one path: show the dialog, pick a page scope, try OK,
 * choose a file, then press OK again and check the name the dialog reports. The chooser test
 * checks the dialog type, title and filter description for the open and save modes. The filter
 * test covers directories, letter case and multi-dot names.
 */
package com.selnorio.swing;

import static com.selnorio.SwingTestSupport.*;
import static org.junit.Assert.*;

import com.selnorio.resource.AtConstants;
import com.selnorio.utils.AtCommonResource;

import java.awt.Frame;
import java.io.File;
import java.util.concurrent.CompletableFuture;

import javax.swing.JFileChooser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileDialogsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The chooser's AtFileFilter; Java 17 adds it beside the current accept-all filter. */
    private static AtFileFilter filter(JFileChooser chooser) {
        for (javax.swing.filechooser.FileFilter f : chooser.getChoosableFileFilters())
            if (f instanceof AtFileFilter)
                return (AtFileFilter) f;
        // Failing here, rather than returning null, makes a missing filter stop the test at once.
        throw new AssertionError("no AtFileFilter");
    }

    @Test
    public void imageOutputTakesAPageScopeAndAChosenFileWithTheExtensionForced() throws Exception {
        ImageOutputSetupDialog dialog = onEdt(() -> new ImageOutputSetupDialog((Frame) null, "Export", "png", "PNG image", true));
        CompletableFuture<Object> shown = later(() -> dialog.setVisible(true));
        waitFor(ImageOutputSetupDialog.class);
        onEdt(() -> dialog.selectedPagesCb.doClick());
        assertEquals(ImageOutputSetupDialog.SELECTED_PAGES, dialog.getOuputMode());

        // OK is refused until a file is chosen
        later(() -> dialog.ok.doClick());
        // With no file chosen, OK raises a message with the REPORT_SELECT_FILE_NAME text, and the
        // dialog stays open once that message is answered.
        assertEquals(AtCommonResource.MESSAGE_RESOURCE.getText("REPORT_SELECT_FILE_NAME"), answer("OK"));
        assertTrue(dialog.isShowing());

        later(() -> dialog.fileSelectionButton.doClick());
        // Choosing out.txt makes the field show out.png in the same folder, so the chosen
        // extension is replaced by png.
        JFileChooser chooser = choose(tmp.newFile("out.txt"));
        // The match ignores case, so shot.PNG passes.
        assertTrue(filter(chooser).accept(new File("shot.PNG")));
        assertFalse(filter(chooser).accept(new File("shot.txt")));
        String expected = new File(tmp.getRoot(), "out.png").getAbsolutePath();
        onEdt(() -> assertEquals(expected, dialog.fileNameTf.getText()));
        onEdt(() -> dialog.ok.doClick());
        get(shown);
        assertTrue(dialog.isOkPressed());
        assertEquals(expected, dialog.getFileName());
    }

    @Test
    public void imageOutputKeepsADottedFolderAndTakesATypedName() throws Exception {
        ImageOutputSetupDialog dialog = onEdt(() -> new ImageOutputSetupDialog((Frame) null, "Export", "png", "PNG image", true));
        CompletableFuture<Object> shown = later(() -> dialog.setVisible(true));
        waitFor(ImageOutputSetupDialog.class);
        later(() -> dialog.fileSelectionButton.doClick());
        // The folder v1.2 holds a dot, yet the name shot still gets .png appended; the folder's
        // dot is not read as an extension.
        choose(new File(tmp.newFolder("v1.2"), "shot"));
        String picked = new File(tmp.getRoot(), "v1.2/shot.png").getAbsolutePath();
        onEdt(() -> assertEquals(picked, dialog.fileNameTf.getText()));

        String typed = new File(tmp.getRoot(), "typed.png").getAbsolutePath();
        // Text typed into the field after choosing a file wins, and getFileName returns it as
        // typed.
        onEdt(() -> {
            dialog.fileNameTf.setText(typed);
            dialog.ok.doClick();
        });
        get(shown);
        assertTrue(dialog.isOkPressed());
        assertEquals(typed, dialog.getFileName());
    }

    @Test
    public void chooserReturnsTheApprovedFileAndNullOnCancel() throws Exception {
        AtFileChooser fileChooser = new AtFileChooser(tmp.getRoot(), "Pick a table", "Open", 'O', "Open a file",
                new String[] {"csv", "txt"}, "Text files", false);
        File file = tmp.newFile("data.csv");
        // showDialog runs through later so choose can answer the chooser, and get(opened) then
        // yields the file it returned.
        CompletableFuture<File> opened = later(() -> fileChooser.showDialog(AtConstants.OPEN, null));
        JFileChooser chooser = choose(file);
        assertEquals(JFileChooser.OPEN_DIALOG, chooser.getDialogType());
        assertEquals("Pick a table", chooser.getDialogTitle());
        assertEquals("Text files", filter(chooser).getDescription());
        assertEquals(file, get(opened));

        CompletableFuture<File> saved = later(() -> fileChooser.showDialog(AtConstants.SAVE, null));
        // choose(null) cancels the save chooser, so showDialog returns null.
        assertEquals(JFileChooser.SAVE_DIALOG, choose(null).getDialogType());
        assertNull(get(saved));
        // A mode that is neither OPEN nor SAVE returns null straight away, with no chooser for the
        // test to answer.
        assertNull(fileChooser.showDialog(3, null));
    }

    @Test
    public void filterShowsDirectoriesAndTheGivenExtensions() throws Exception {
        AtFileFilter filter = new AtFileFilter(new String[] {"png", "JPG"}, "Images");
        assertTrue(filter.accept(tmp.newFolder("plain")));
        assertTrue(filter.accept(new File("a.PNG")));
        // Only the last suffix counts: archive.tar.jpg matches JPG, while a.png.txt and the bare
        // name png do not.
        assertTrue(filter.accept(new File("archive.tar.jpg")));
        assertFalse(filter.accept(new File("png")));
        assertFalse(filter.accept(new File("a.png.txt")));
        assertEquals("Images", filter.getDescription());
    }
}
