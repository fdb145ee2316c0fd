/*
 * Stand-in for the Windows look and feel's split pane divider, which only Windows JDKs ship.
 * It is the basic divider under the Windows class name.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

public class WindowsSplitPaneDivider extends BasicSplitPaneDivider {

    public WindowsSplitPaneDivider(BasicSplitPaneUI ui) {
        super(ui);
    }
}
