/*
 * Opens AboutDialog and HelpDialog on the event thread and reads the text of the first JEditorPane
 * found with all. The about test checks placeholder substitution and that Ok disposes the dialog;
 * the help test supplies its page through a subclass.
 */
package com.selnorio.swing;

import static com.selnorio.SwingTestSupport.*;
import static org.junit.Assert.*;

import java.awt.Frame;

import javax.swing.JEditorPane;
import javax.swing.text.Document;

import org.junit.Test;

public class InfoDialogsTest {

    private static String text(JEditorPane pane) throws Exception {
        Document doc = pane.getDocument();
        // Trimmed so blank space around the rendered HTML does not count.
        return doc.getText(0, doc.getLength()).trim();
    }

    @Test
    public void aboutShowsVersionAndLicenseeAndOkCloses() throws Exception {
        AboutDialog about = onEdt(() -> new AboutDialog((Frame) null, null, "2.1", "Acme Ltd",
                "<html><body>Version {0}, licensed to {1}</body></html>"));
        onEdt(() -> about.setVisible(true));
        // {0} takes the version and {1} the licensee.
        assertEquals("Version 2.1, licensed to Acme Ltd", text(all(about, JEditorPane.class).get(0)));
        click(about, "Ok");
        assertFalse(about.isDisplayable());
    }

    @Test
    public void helpShowsTheSubclassText() throws Exception {
        HelpDialog help = onEdt(() -> new HelpDialog((Frame) null, "Help") {
            public String getHelpText() {
                // The override sets the helpText field as well as returning the page.
                helpText = "<html><body><h1>Printing</h1>Pick a printer.</body></html>";
                return helpText;
            }
        });
        onEdt(() -> help.setVisible(true));
        // The heading and the body text come out as two lines.
        assertEquals("Printing\nPick a printer.", text(all(help, JEditorPane.class).get(0)));
        assertEquals("Help", help.getTitle());
        onEdt(() -> help.dispose());
    }
}
