package com.selnorio.swing;

import static org.junit.Assert.*;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import org.junit.Test;

/** The print dialog's margin document is tested with the dialog. */
public class DocumentTest {

    private static String type(Document doc, String... inputs) throws BadLocationException {
        for (String input : inputs)
            doc.insertString(doc.getLength(), input, null);
        return doc.getText(0, doc.getLength());
    }

    @Test
    public void doubleDocumentTakesDigitsAndOneDot() throws Exception {
        assertEquals("12.5", type(new AtDoubleTypeDocument(), "12", "a", ".", "5", ".", "x1"));
        // a paste with a dot is refused when it also holds letters or a second dot
        assertEquals("3", type(new AtDoubleTypeDocument(), "3", "4.a", "5.6.7"));
    }

    @Test
    public void integerDocumentTakesDigitsOnly() throws Exception {
        assertEquals("427", type(new AtIntegerTypeDocument(), "42", ".", "-1", "b", "7"));
    }

    @Test
    public void amPmDocumentTakesOnlyTheMarkers() throws Exception {
        assertEquals("AM", type(new AtAmPmDocument(), "A", "M", "M"));
        assertEquals("PM", type(new AtAmPmDocument(), "PM"));
        assertEquals("", type(new AtAmPmDocument(), "M", "X", "AMP"));
        assertEquals("A", type(new AtAmPmDocument(), "A", "A"));
    }
}
