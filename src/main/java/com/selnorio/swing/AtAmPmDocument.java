/*
 * Limits the text to a prefix of the localized AM or PM marker. insertString silently drops any
 * insert that would make the text longer than either marker. validate then checks each typed
 * character against the same position in both markers and beeps on a mismatch.
 */
package com.selnorio.swing;

import com.selnorio.utils.AtCommonResource;
import com.selnorio.utils.AtDebug;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * <P>
 * <code>AtAmPmDocument</code> is a text document that only accepts the
 * AM or PM marker text.
 */
public class AtAmPmDocument extends AtAbstractDocument {
    public static final String AM = AtCommonResource.MESSAGE_RESOURCE.getText("AM");

    public static final String PM = AtCommonResource.MESSAGE_RESOURCE.getText("PM");

    public void insertString(int offs, String str, AttributeSet attrs) throws BadLocationException {
        AtDebug.debug("offs: " + offs + ", str=" + str);
        String dervStr = getDerivedString(offs, str);
        // This check works against the shorter marker. With "AM" and "PM", text "A" plus "MX"
        // gives "AMX", which is 3 characters, so it is dropped without a beep.
        if (dervStr.length() > AM.length() || dervStr.length() > PM.length()) {
            return;
        }
        if (!validate(offs, str)) {
            bell();
            return;
        }
        super.insertString(offs, str, attrs);
    }

    public boolean validate(int offs, String str) {
        for (int idx = 0; idx < str.length(); idx++) {
            char ch = str.charAt(idx);
            if (idx > AM.length())
                return false;
            if (idx > PM.length())
                return false;

            // When validate is called from insertString, the length check has already kept offs +
            // idx below the length of both markers, so these charAt calls stay in range.
            char amOffsChar = AM.charAt(offs + idx);
            char pmOffsChar = PM.charAt(offs + idx);
            AtDebug.debug("compare ch=" + ch + " vs. amOffsCh=" + amOffsChar + ", pmOffsChar="
                    + pmOffsChar);
            if (!(ch == amOffsChar || ch == pmOffsChar))
                return false;
        }
        return true;
    }
}
