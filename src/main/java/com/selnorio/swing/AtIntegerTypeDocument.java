package com.selnorio.swing;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * <P>
 * <code>AtIntegerTypeDocument</code> is a document model that restricts
 * input to digits only.
 */

public class AtIntegerTypeDocument extends AtAbstractDocument {

    public void insertString(int offs, String str, AttributeSet attrs) throws BadLocationException {
        // only digits are accepted
        if (hasNonDigits(str)) {
            bell();
            return;
        }
        super.insertString(offs, str, attrs);
    }
}
