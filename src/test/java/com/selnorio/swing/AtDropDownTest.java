/*
 * Drives an AtDropDown of three months inside a shown frame: a left-button release on its label
 * opens the list popup, a click on an item picks it, and whatever the selection and action
 * listeners receive is recorded, in order, in one list. Each test gets a fresh frame and drop-down
 * built on the event thread, starting at the first item, and the frame is disposed afterwards.
 */
package com.selnorio.swing;

import static com.selnorio.SwingTestSupport.*;
import static org.junit.Assert.*;

import com.selnorio.utils.AtCommonResource;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JPopupMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AtDropDownTest {

    private JFrame frame;
    private AtDropDown dropDown;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        onEdt(() -> {
            dropDown = new AtDropDown(new Object[] {"Jan", "Feb", "Mar"});
            dropDown.setSelectedItem("Jan");
            dropDown.addSelectionListener(e -> events.add("selection " + e.getFirstIndex() + "->" + e.getLastIndex()));
            dropDown.addActionListner(e -> events.add("action " + e.getActionCommand()));
            frame = new JFrame();
            frame.getContentPane().setLayout(new java.awt.FlowLayout());
            frame.getContentPane().add(dropDown);
            frame.setSize(300, 300);
            frame.setVisible(true);
        });
    }

    @After
    public void tearDown() {
        onEdt(() -> frame.dispose());
    }

    private JPopupMenu open() {
        // The popup opens on a synthetic left-button release at (2, 2) of the label, not on a
        // press.
        onEdt(() -> dropDown.textLabel.dispatchEvent(new MouseEvent(dropDown.textLabel, MouseEvent.MOUSE_RELEASED,
                System.currentTimeMillis(), InputEvent.BUTTON1_MASK, 2, 2, 1, false, MouseEvent.BUTTON1)));
        return waitFor(JPopupMenu.class);
    }

    private void pick(String item) {
        JPopupMenu popup = open();
        click(popup, item);
        // Hiding the popup by hand keeps it from being the showing popup that waitFor finds on the
        // next open.
        onEdt(() -> popup.setVisible(false));
    }

    @Test
    public void pickingFromThePopupShowsTheItemAndNotifies() {
        JPopupMenu popup = open();
        onEdt(() -> {
            assertEquals(3, popup.getComponentCount());
            assertEquals(dropDown.getLocationOnScreen().y + dropDown.getHeight(), popup.getLocationOnScreen().y);
        });
        onEdt(() -> popup.setVisible(false));
        pick("Mar");
        assertEquals("Mar", dropDown.getSelectedItem());
        assertEquals("Mar", dropDown.textLabel.getText());
        assertEquals(2, dropDown.getSelectedIndex());
        // Picking Mar after Jan gives one selection event carrying indexes 0 and 2, then one
        // action event whose command is the new index.
        assertEquals(List.of("selection 0->2", "action 2"), events);
    }

    @Test
    public void repickingTheSameItemNotifiesOnlyTheActionListeners() {
        pick("Jan");
        // An unchanged pick fires no selection event, yet the action listeners still hear it.
        assertEquals(List.of("action 0"), events);
    }

    @Test
    public void selectingAnUnknownItemThrows() {
        try {
            dropDown.setSelectedItem("Apr");
            fail();
        } catch (RuntimeException e) {
            assertEquals(AtCommonResource.MESSAGE_RESOURCE.getText("ITEM_NOT_ON_LIST"), e.getMessage());
        }
        assertEquals("Jan", dropDown.getSelectedItem());
    }
}
