/*
 * Builds a three-cell status bar and updates its cells. The cells are message, page info and an
 * animated status cell. The setters for messages, page info and animation each queue their change
 * with SwingUtilities.invokeLater, so the cells are touched on the event dispatch thread.
 * setStatusIcon instead changes the icon at once on the caller's thread.
 */
package com.selnorio.swing;

import com.selnorio.resource.AtImageList;

import java.io.Serializable;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

public class StatusBarControl implements Serializable {
    public AtMultiCellStatusBar statusPane;
    final ImageIcon taskicon = AtImageList.IMAGE_LIST.BALL_GREEN;
    final AtStatusCell statusCell = new AtStatusCell("", "", null, taskicon, true);
    final AtStatusCell messageCell = new AtStatusCell("", "", null, null, false);
    final AtStatusCell pageInfoCell = new AtStatusCell("", "", null, null, false);

    public StatusBarControl() {
        setupContentPane();
    }

    protected void setupContentPane() {
        statusCell.setPreferredWidth(100);
        messageCell.setPreferredWidth( -1);
        pageInfoCell.setPreferredWidth(100);

        // AtMultiCellStatusBar receives the cells in this list order: message, page info, status.
        ArrayList cells = new ArrayList();
        cells.add(messageCell);
        cells.add(pageInfoCell);
        cells.add(statusCell);

        statusPane = new AtMultiCellStatusBar(cells);
    }

    /**
     * pageInfo is captured as a final local so the queued task can read it after this method
     * returns.
     */
    public void setPageInfo(final String pageInfo) {
        Runnable r = new Runnable() {
            public void run() {
                pageInfoCell.setDisplayLabel(pageInfo);
            }
        };
        SwingUtilities.invokeLater(r);
    }

    public void startAnimation(final ImageIcon icon,
                               final String animationMessage) {
        Runnable r = new Runnable() {
            public void run() {
                // setMessage queues its own task, so the message text changes in a later event
                // than the icon swap and animation start below.
                setMessage(animationMessage);
                statusCell.setIcon(icon);
                statusCell.startAnimation();

            }
        };

        // Start and stop are queued on the event dispatch thread, so they run in call order.
        SwingUtilities.invokeLater(r);
    }

    public void stopAnimation(final ImageIcon icon, final String displayLabel) {
        Runnable r = new Runnable() {
            public void run() {
                setMessage(displayLabel);
                statusCell.setIcon(icon);
                statusCell.stopAnimation();
            }
        };

        SwingUtilities.invokeLater(r);

    }

    /**
     * Unlike the other setters this is not queued: it sets the icon and requests a repaint on
     * whatever thread calls it.
     */
    public void setStatusIcon(ImageIcon icon) {
        statusCell.setIcon(icon);
        statusCell.repaint();
    }

    public void setMessage(final String message) {

        Runnable r = new Runnable() {
            public void run() {
                messageCell.setDisplayLabel(message);
                messageCell.repaint();

            }
        };
        SwingUtilities.invokeLater(r);

    }

}
