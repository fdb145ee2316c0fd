/*
 * Serves as the base for plain-text documents that filter what can be inserted. It offers
 * character checks that subclasses combine in their insertString, builds the text an insert would
 * produce, and sounds an optional beep when input is rejected. isValidCharacter and isLengthValid
 * accept everything here and are meant to be overridden.
 */
package com.selnorio.swing;

import java.awt.Toolkit;

import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * <P>
 * <code>AtAbstractDocument</code> is a baseclass for Selnorio document
 * implementations.
 */
abstract public class AtAbstractDocument extends PlainDocument {
    /**
     * A scratch buffer that each getDerivedString call clears and refills, so its contents are
     * only meaningful during that call.
     */
    protected StringBuffer buffer = new StringBuffer();

    /**
     * Off by default, so bell stays silent until setBellEnabled(true) is called.
     */
    protected boolean bellEnabled = false;

    protected boolean hasIllegalChars(String strIn) {
        // Null or empty input counts as illegal, so hasIllegalChars("") is true even though no
        // single character is checked.
        if (strIn == null || strIn.equals("")) {
            return true;
        }
        else {
            for (int i = 0; i < strIn.length(); i++) {
                char aCh = strIn.charAt(i);
                if (!isValidCharacter(aCh)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected boolean hasNonDigits(String chars) {
        // Null counts as having non-digits, but an empty string returns false and so passes
        // digit-only checks.
        if (chars == null)
            return true;
        for (int i = 0; i < chars.length(); i++) {
            if (!Character.isDigit(chars.charAt(i)))
                return true;
        }
        return false;
    }

    protected boolean hasDot(String text) {
        // The null check inside the loop condition makes null return false.
        for (int i = 0; text != null && i < text.length(); i++) {
            if (text.charAt(i) == '.')
                return true;
        }
        return false;
    }

    /**
     * True when the text is digits and a single dot, such as "4.5" or ".". Null is not.
     */
    protected boolean isDigitsWithOneDot(String text) {
        // Only the first dot is removed before the digit check. "1.2.3" becomes "12.3", which
        // still has a dot, so the result is false. hasDot runs first, so null stops there before
        // replaceFirst is called.
        return hasDot(text) && !hasNonDigits(text.replaceFirst("\\.", ""));
    }

    /**
     * By default every character is accepted, so hasIllegalChars then rejects only null or empty
     * input.
     */
    public boolean isValidCharacter(char aCh) {
        return true;
    }

    /**
     * Returns true if resulting derived string would have valid length.
     */
    public boolean isLengthValid(int offs, String strIn) {
        return true;
    }

    /**
     * Builds the text as it would look after the insert. For example, current "1:3" with offs 2
     * and "0" gives "1:03". An offs beyond the current length makes StringBuffer.insert throw.
     */
    protected String getDerivedString(int offs, String strIn) {
        String currentValue = getCurrentValue();
        buffer.delete(0, buffer.length());
        if (currentValue != null)
            buffer.append(currentValue);
        if (strIn != null)
            buffer.insert(offs, strIn);
        return buffer.toString();

    }


    protected String getCurrentValue() {
        try {
            // If the text cannot be read, the result is null and getDerivedString starts from an
            // empty buffer.
            return getText(0, getLength());
        }
        catch (BadLocationException e) {
            return null;
        }
    }

    protected void bell() {
        if (isBellEnabled())
            Toolkit.getDefaultToolkit().beep();
    }

    public boolean isBellEnabled() {
        return bellEnabled;
    }

    public void setBellEnabled(boolean enable) {
        bellEnabled = enable;
    }
}
