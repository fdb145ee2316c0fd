package com.selnorio.swing;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.JScrollPane;

/**
 * This class is used to add mouse wheel scroll functionality to a JScrollPane.
 * 
 *  
 */
public class AtMouseWheelScrollListener {
    /**
     * the constructor
     * 
     * @param scroller
     *            the JScrollPane to add this functionality to
     * @param scrollAmount
     *            the vertical distance to scroll for each wheel event
     */
    public AtMouseWheelScrollListener(JScrollPane scroller, int scrollAmount) {
        addMouseWheelListener(scroller, scrollAmount);
    }

    private void addMouseWheelListener(final JScrollPane scroller,
            int scrollAmount) {
        // A null scroller just adds no listener.
        if (scroller == null) {
            return;
        }

        scroller.addMouseWheelListener(new MouseWheelListener() {
            public void mouseWheelMoved(MouseWheelEvent evt) {
                // Only the sign is used; every notch moves by the same fixed scrollAmount
                // regardless of the rotation size.
                int scrollDirection = evt.getWheelRotation();

                Rectangle visRect = scroller.getViewport().getViewRect();
                Dimension viewSize = scroller.getViewport().getViewSize();

                if (scrollDirection < 0) {
                    visRect.y -= scrollAmount;
                } else {
                    visRect.y += scrollAmount;
                }

                if (visRect.y < 0) {
                    visRect.y = 0;
                }

                // Clamps to the last full view; a view shorter than the viewport stays at 0.
                if (visRect.y > viewSize.height - visRect.height) {
                    visRect.y = Math.max(0, viewSize.height - visRect.height);
                }

                scroller.getViewport().setViewPosition(
                        new Point(visRect.x, visRect.y));
            }
        });
    }
}
