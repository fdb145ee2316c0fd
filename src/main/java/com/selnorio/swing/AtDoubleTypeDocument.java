package com.selnorio.swing;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * <P>
 * <code>AtDoubleTypeDocument</code> is a document model that restricts
 * input to digits and a single decimal dot.
 */

public class AtDoubleTypeDocument extends AtAbstractDocument {

    public void insertString(int offs, String str, AttributeSet attrs) throws BadLocationException {
        int length = super.getLength();
        String text = super.getText(0, length);
        // The insert is refused when str has anything but digits and one dot, or when it has a dot
        // and the document already holds one. Empty str passes. Null str is refused with a bell.
        if (hasNonDigits(str)) {
            // now, not a digit entered
            if (!isDigitsWithOneDot(str)) {
                // but no dot entered, that's an illegal character
                // do not insert any string, just an annoying beep sound
                bell();
                return;
            }
            else if (hasDot(text)) {
                // already a dot there
                bell();
                return;
            }
        }
        super.insertString(offs, str, attrs);
    }
}
