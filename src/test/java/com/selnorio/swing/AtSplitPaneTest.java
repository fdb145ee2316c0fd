/*
 * Checks that AtSplitPane is one-touch expandable with an eight-pixel divider under the default
 * look, and that under the Windows split pane UI its divider buttons carry the arrow icons from
 * AtImageList. buttonIcons collects the icons of the JButtons on the divider in child order.
 */
package com.selnorio.swing;

import static org.junit.Assert.*;

import com.selnorio.resource.AtImageList;
import com.sun.java.swing.plaf.windows.WindowsSplitPaneUI;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JSplitPane;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicSplitPaneUI;

import org.junit.Test;

public class AtSplitPaneTest {

    private static AtSplitPane split(int orientation) {
        return new AtSplitPane(orientation, true, new JLabel("a"), new JLabel("b"));
    }

    private static List<Icon> buttonIcons(AtSplitPane pane) {
        List<Icon> icons = new ArrayList<>();
        for (Component c : ((BasicSplitPaneUI) pane.getUI()).getDivider().getComponents())
            if (c instanceof JButton)
                icons.add(((JButton) c).getIcon());
        return icons;
    }

    @Test
    public void isOneTouchExpandableWithAnEightPixelDivider() {
        AtSplitPane pane = split(JSplitPane.HORIZONTAL_SPLIT);
        assertTrue(pane.isOneTouchExpandable());
        assertEquals(8, pane.getDividerSize());
        assertFalse(pane.getUI() instanceof WindowsSplitPaneUI);
    }

    @Test
    public void underTheWindowsUiTheButtonsCarryTheArrowIcons() {
        Object old = UIManager.get("SplitPaneUI");
        // Only panes created after this put pick up the Windows UI; the finally restores the old
        // entry so later tests keep the default look.
        UIManager.put("SplitPaneUI", WindowsSplitPaneUI.class.getName());
        try {
            AtImageList images = AtImageList.IMAGE_LIST;
            AtSplitPane horizontal = split(JSplitPane.HORIZONTAL_SPLIT);
            assertTrue(horizontal.getUI() instanceof WindowsSplitPaneUI);
            // ImageIcon keeps identity for equals, so the buttons must hold the shared AtImageList
            // instances, left then right, or up then down.
            assertEquals(List.of(images.SPLITPANE_ARROW_LEFT, images.SPLITPANE_ARROW_RIGHT), buttonIcons(horizontal));
            assertEquals(List.of(images.SPLITPANE_ARROW_UP, images.SPLITPANE_ARROW_DOWN),
                    buttonIcons(split(JSplitPane.VERTICAL_SPLIT)));
        } finally {
            UIManager.put("SplitPaneUI", old);
        }
    }
}
