/*
 * Puts a 100 by 1000 panel in a 120 by 200 scroll pane inside a shown frame, sends synthetic
 * unit-scroll wheel events, and reads the viewport's top edge. AtMouseWheelScrollListener is
 * checked to move the view a fixed distance per event in the wheel's direction, clamped to the
 * ends of the view. AtMouseWheelListener is checked to move the view by its own unit.
 */
package com.selnorio.swing;

import static com.selnorio.SwingTestSupport.*;
import static org.junit.Assert.*;

import com.selnorio.action.AtMouseWheelListener;

import java.awt.Dimension;
import java.awt.event.MouseWheelEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MouseWheelTest {

    private JFrame frame;
    private JPanel view;
    private JScrollPane scroller;

    @Before
    public void setUp() {
        onEdt(() -> {
            view = new JPanel();
            view.setPreferredSize(new Dimension(100, 1000));
            scroller = new JScrollPane(view);
            scroller.setPreferredSize(new Dimension(120, 200));
            frame = new JFrame();
            frame.getContentPane().add(scroller);
            frame.pack();
            frame.setVisible(true);
        });
    }

    @After
    public void tearDown() {
        onEdt(() -> frame.dispose());
    }

    private void wheel(JComponent target, int rotation) {
        // Unit scrolling with a scroll amount of 3 at (5, 5); only the rotation varies.
        onEdt(() -> target.dispatchEvent(new MouseWheelEvent(target, MouseWheelEvent.MOUSE_WHEEL,
                System.currentTimeMillis(), 0, 5, 5, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, rotation)));
    }

    private int top() {
        return onEdt(() -> scroller.getViewport().getViewPosition().y);
    }

    @Test
    public void scrollListenerMovesTheFixedAmountClampedToTheView() {
        // the scroll pane's own wheel scrolling is turned off, so only the listener moves the view
        onEdt(() -> scroller.setWheelScrollingEnabled(false));
        new AtMouseWheelScrollListener(scroller, 150);
        wheel(scroller, 5);
        // A rotation of 5 moves the view 150, not five times 150, so each event moves it one step.
        assertEquals(150, top());
        wheel(scroller, -1);
        wheel(scroller, -1);
        // Two steps back from 150 end at 0; the second stops at the top rather than going to -150.
        assertEquals(0, top());
        int bottom = onEdt(() -> 1000 - scroller.getViewport().getExtentSize().height);
        for (int i = 0; i < 8; i++)
            wheel(scroller, 1);
        // Eight steps ask for 1200, which stops at 1000 minus the viewport height.
        assertEquals(bottom, top());
        // a table shorter than the viewport stays at the top
        onEdt(() -> {
            scroller.setViewportView(new JTable(2, 1));
            scroller.validate();
        });
        wheel(scroller, 1);
        assertEquals(0, top());
    }

    @Test
    public void wheelListenerMovesTheComponentByItsUnit() {
        // The listener sits on the view and each event moves it 40 in the rotation's direction, so
        // +1 then -1 returns to 40.
        new AtMouseWheelListener(view, scroller, 40);
        wheel(view, 1);
        assertEquals(40, top());
        wheel(view, 1);
        wheel(view, -1);
        assertEquals(40, top());
    }
}
