/*
 * Stand-in for the Windows look and feel's split pane UI, which only Windows JDKs ship.
 * It is the basic split pane UI under the Windows class name, so that AtSplitPane's
 * Windows branch compiles and runs on other platforms.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSplitPaneUI;

public class WindowsSplitPaneUI extends BasicSplitPaneUI {

    public WindowsSplitPaneUI() {
        super();
    }

    /**
     * Called by UIManager when this class is registered as the SplitPaneUI.
     */
    public static ComponentUI createUI(JComponent x) {
        return new WindowsSplitPaneUI();
    }
}
